/*
 * Keeps one VersionInfo as JSON text in AigDataStore under a fixed key, and reads it back with
 * Gson.
 */
package com.mobile.newFramework.utils.cache

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.mobile.newFramework.objects.configs.VersionInfo
import com.mobile.newFramework.utils.prefs.AigDataStore
import kotlinx.coroutines.flow.firstOrNull

object VersionInfoCache {
    private const val KEY = "version_info_cache"

    @JvmStatic
    suspend fun get(context: Context): VersionInfo? {
        return context.run {
            // Only the first value emitted is read, and a missing or empty string gives null.
            AigDataStore.getInstance(this).getData(stringPreferencesKey(KEY)).firstOrNull()
                .takeIf { it.isNullOrEmpty() == false }
                ?.let {
                    Gson().fromJson(it, VersionInfo::class.java)
                }
        }
    }

    suspend fun save(context: Context, info: VersionInfo?) {
        return context.run {
            AigDataStore.getInstance(this).saveData(
                stringPreferencesKey(KEY),
                info?.let {
                    // A null info is stored as an empty string, which get then returns as null.
                    Gson().toJson(it)
                } ?: ""
            )
        }
    }
}
