package com.mobile.newFramework.utils.prefs

import android.content.Context
import android.content.SharedPreferences

object UrbanAirshipSharedPreferences {
    private const val UAIRSHIP_ACCENGAGE_MIGRATION = "UAirshipAccengageMigration"
    private const val UAIRSHIP_PREFERENCES = "UAirshipPushPreferencesPersist"
    const val UAIRSHIP_DEEPLINK = "UAirshipDeeplink"
    const val UAIRSHIP_PREFS_IS_ENABLED = "UAirshipEnabled"
    const val UAIRSHIP_PREFS_HAS_OPENED_APP = "UAirshipAppOpened"
    const val UAIRSHIP_CHANNEL_ID = "UAirshipChannelId"

    @Deprecated("To be removed in favor of Urban Airship implementation")
    private const val PREFERENCES = "Ad4PushPreferencesPersist"
    const val AD4PUSH_PREFS_IS_ENABLED = "Enabled"
    const val AD4PUSH_PREFS_HAS_OPENED_APP = "app_opened"

    fun get(context: Context): SharedPreferences {
        return context.getSharedPreferences(UAIRSHIP_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * One-time copy of the old push flags into the new file; once the migration flag is set, later
     * calls do nothing.
     */
    fun runMigration(context: Context) {
        val preferences = context.getSharedPreferences(UAIRSHIP_PREFERENCES, Context.MODE_PRIVATE)
        if (!preferences.getBoolean(UAIRSHIP_ACCENGAGE_MIGRATION, false)) {
            val previousPushPrefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            preferences.edit().run {
                // Missing old values default to true, so installs without old data start enabled
                // and marked as opened.
                putBoolean(UAIRSHIP_PREFS_HAS_OPENED_APP, previousPushPrefs.getBoolean(AD4PUSH_PREFS_HAS_OPENED_APP, true))
                putBoolean(UAIRSHIP_PREFS_IS_ENABLED, previousPushPrefs.getBoolean(AD4PUSH_PREFS_IS_ENABLED, true))
                putBoolean(UAIRSHIP_ACCENGAGE_MIGRATION, true)
                apply()
            }
            // The old values are read above before this clear; afterwards only the new file holds
            // them.
            previousPushPrefs.edit().clear().apply()
        }
    }
}
