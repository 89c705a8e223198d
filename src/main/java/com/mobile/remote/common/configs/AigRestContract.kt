package com.mobile.remote.common.configs

import android.content.Context

import androidx.datastore.preferences.core.stringPreferencesKey

import app.analytics.Logger2

import com.mobile.newFramework.utils.prefs.AigDataStore
import com.zando.android.app.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.future.future

class AigRestContract(private val context: Context, private val aigDataStore: AigDataStore) {
    private val hostKey = "rest_host"
    private val pathKey = "rest_path"

    companion object {
        var instance: AigRestContract? = null
    }

    var restBasePath: String = ""
    var host: String = ""
    var shopPath = ""
    var shopHost = ""
    var shopUrl: String = ""

    suspend fun getShopUri(): String {
        // shopUrl stays empty until a host is found, so each call retries loading.
        if (shopUrl.isEmpty()) {
            loadShopUrl()
        }
        return shopUrl
    }

    suspend fun loadShopUrl() {
        // A missing or empty stored host falls back to the bundled string resource.
        host = aigDataStore.getData(stringPreferencesKey(hostKey)).firstOrNull() ?: ""
        if (host.isEmpty()) {
            host = context.getString(R.string.global_server_host)
        }
        restBasePath = aigDataStore.getData(stringPreferencesKey(pathKey)).firstOrNull() ?: ""
        if (restBasePath.isEmpty()) {
            restBasePath = context.getString(R.string.global_server_restbase_path)
        }
        if (host.isNotEmpty()) {
            // The replaced value is not used; the URL keeps the full host.
            host.replaceFirst("^.*?\\.".toRegex(), ".")
            shopUrl = "https://$host"
        }
        Logger2.logWarning("Initializing RestContract with $host/$restBasePath")
    }

    suspend fun updateShopUrl(newHost: String, newPath: String, newShopHost: String, newShopPath: String) {
        aigDataStore.saveData(stringPreferencesKey(hostKey), newHost)
        aigDataStore.saveData(stringPreferencesKey(pathKey), newPath)
        // Only host and path are persisted; shopHost and shopPath stay in memory and are set after
        // the reload.
        loadShopUrl()
        shopHost = newShopHost
        shopPath = newShopPath
    }

    fun loadShopUrlForJava() {
        // The future is not awaited, so fields may still be unset when this returns.
        GlobalScope.future {
          loadShopUrl()
        }
    }
}
