package com.mobile.utils.version

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.Logger2
import app.cookies.DeepLinkHelper
import com.mobile.newFramework.objects.configs.Version
import com.mobile.newFramework.utils.cache.VersionInfoCache
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.utils.dialogfragments.AlertDialogHolder
import com.zando.android.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * This class checks for available version upgrades. If an upgrade is available, a dialog
 * is created to provide the user with the option to perform the upgrade or cancel.
 */
object CheckVersion {
    // Whether the update dialog should be shown.
    var showDialog = false
    // Determines if this class should be enabled.
    var checkEnabled = false

    var lastCheckTime = 0L

    private const val CHECK_INTERVAL = 1000L * 60 * 60 // 1 hour

    var dialog: AlertDialogHolder? = null

    // The version information for the current application.
    var version: Version? = null

    // A unwanted version can be suggested to the user once if the user has not already performed
    // the upgrade.
    private var unwantedVersion = -1

    /* States that determine what actions should be presented to the user. */
    private const val NO_UPDATE_STATE = 0
    private const val FORCE_UPDATE_STATE = 1
    private const val OPTIONAL_UPDATE_STATE = 2
    private const val PREVIOUSLY_DISMISSED_UPDATE_STATE = 3

    var updateState = NO_UPDATE_STATE

    private fun saveDialogSeenAsync(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            markUpdateDialogSeen(activity)
        }
    }

    private suspend fun markUpdateDialogSeen(activity: FragmentActivity) {
        // This is cleared in memory before the preference write starts.
        showDialog = false
        AigDataStore.getInstance(activity).saveData(AigDataStore.PreferencesKeys.UPDATE_DIALOG_SEEN, true)
    }

    suspend fun forcedUpdateAcknowledged(activity: FragmentActivity) {
        markUpdateDialogSeen(activity)
        // This runs only after markUpdateDialogSeen returns.
        activity.finish()
    }

    suspend fun optionalUpdateAccepted(activity: FragmentActivity) {
        markUpdateDialogSeen(activity)
        DeepLinkHelper.openStore(activity, activity.packageName)
    }

    suspend fun optionalUpdateDismissed(activity: FragmentActivity) {
        storeUpdateAsUnwanted(activity)
    }

    /**
     * Stores the current upgrade version as unwanted so the user is not visually alerted
     * about it again. Does nothing if no version information is available.
     */
    private suspend fun storeUpdateAsUnwanted(activity: FragmentActivity) {
        // version is null until a check has stored one. If fetching also yields null, nothing is
        // saved and showDialog keeps its value.
        if (version == null) {
            version = fetchVersion(activity)
        }
        version?.let {
            showDialog = false

            unwantedVersion = it.currentVersion
            AigDataStore.getInstance(activity).saveData(AigDataStore.PreferencesKeys.VERSION_UNWANTED, unwantedVersion)
        }
    }

    /**
     * This is launched in the activity's lifecycleScope, so the work is cancelled if the activity
     * is destroyed first.
     */
    private class ForcedUpdateClickListener(private val activity: FragmentActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            activity.lifecycleScope.launch {
                forcedUpdateAcknowledged(activity)
            }
        }
    }

    private class CloseAppClickListener(
        private val activity: FragmentActivity
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            activity.finish()
        }
    }

    private class OptionalUpdateClickListener(private val activity: FragmentActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, button: Int) {
            activity.lifecycleScope.launch {
                optionalUpdateAccepted(activity)
            }
        }
    }

    private class OptionalUpdateSecondaryListener(private val activity: FragmentActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            activity.lifecycleScope.launch {
                optionalUpdateDismissed(activity)
            }
        }
    }

    /**
     * Creates the mandatory update dialog.
     */
    fun createForcedUpdateDialog(activity: FragmentActivity): AlertDialogHolder {
        // The strings come from the application context, while the builder takes the activity so
        // the dialog can attach to its window.
        val context: Context = activity.applicationContext

        val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogCustomTheme)

        // With cancel disabled, only the buttons close the dialog. The positive button saves the
        // seen flag, opens the store listing and finishes the activity; the negative button
        // finishes without saving.
        dialogBuilder.setCancelable(false /* cancelable */)
        dialogBuilder.setTitle(R.string.upgrade_forced_title)
        dialogBuilder.setMessage(context.getString(R.string.ph_upgrade_forced, context.getString(R.string.app_name_placeholder)))

        dialogBuilder.setPositiveButton(
            activity.getString(R.string.upgrade_proceed),
            com.mobile.utils.version.ForcedUpdateClickListener(activity)
        )

        dialogBuilder.setNegativeButton(
            activity.getString(R.string.close_app),
            CloseAppClickListener(activity)
        )

        return AlertDialogHolder(dialogBuilder.create())
    }

    /**
     * Creates the optional version dialog. This will ask the user whether to go to the app store or
     * not.
     */
    fun createOptionalUpdateDialog(activity: FragmentActivity): AlertDialogHolder {
        val context: Context = activity.applicationContext

        val dialogBuilder = AlertDialog.Builder(activity, R.style.DialogCustomTheme)

        dialogBuilder.setTitle(R.string.upgrade_optional_title)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setMessage(context.getString(R.string.ph_upgrade_optional, context.getString(R.string.app_name_placeholder)))

        dialogBuilder.setPositiveButton(
            activity.getString(R.string.upgrade_proceed),
            OptionalUpdateClickListener(activity)
        )

        // Remind-me-later sets the seen flag but stores no unwanted version.
        dialogBuilder.setNegativeButton(
            activity.getString(R.string.upgrade_remindmelater)
        ) { _, _ ->
            saveDialogSeenAsync(activity)
        }

        // This stores the version as unwanted and leaves the seen flag untouched.
        dialogBuilder.setNeutralButton(
            activity.getString(R.string.no_label),
            OptionalUpdateSecondaryListener(activity)
        )

        return AlertDialogHolder(dialogBuilder.create())
    }

    /**
     * Returns whether the version check is due, recording the check time if it is.
     */
    fun isCheckDue() : Boolean{
        val currentTime = System.currentTimeMillis()
        Logger2.logStackTrace()
        // Zero means no check has happened yet. The gap must exceed the interval: with a last
        // check at T, T+3600000 is not due and T+3600001 is. The time is recorded only when due.
        if (lastCheckTime == 0L || currentTime - lastCheckTime > CHECK_INTERVAL) {
            Logger2.logStackTrace()
            lastCheckTime = currentTime
            return true
        }
        return false
    }

    /**
     * Checks whether a version upgrade is available for the current application.
     * Sets the current upgrade version and the update state for later use.
     */
    suspend fun checkVersionInfo(context: Context) : Boolean {
        // Determine if there is a new version available.

        val currentVersion: Int
        try {
            // On NameNotFoundException this returns before version and updateState are touched, so
            // both keep their previous values.
            currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.logError("No package name for the current package. This should not occur")
            return false
        }

        // Get the configurations
        val fetchedVersion = fetchVersion(context)
        // This overwrites any earlier value, including with null.
        version = fetchedVersion
        if (fetchedVersion != null){
            // Check if there is an upgrade available.
            updateState = NO_UPDATE_STATE
            // minimumVersion is tested first, so a build below it is forced even if it is also
            // below currentVersion. For example, with minimum 12 and current 15, installed 10
            // gives FORCE, installed 13 gives OPTIONAL, and installed 15 gives NO_UPDATE.
            if (currentVersion < fetchedVersion.minimumVersion) {
                updateState = FORCE_UPDATE_STATE
            } else if (currentVersion < fetchedVersion.currentVersion) {
                updateState = OPTIONAL_UPDATE_STATE
                // A dismissal suppresses only the exact currentVersion that was stored. If
                // currentVersion later becomes 16 after 15 was dismissed, the state is OPTIONAL
                // again.
                if (unwantedVersion == fetchedVersion.currentVersion) {
                    updateState = PREVIOUSLY_DISMISSED_UPDATE_STATE
                }
            }

            Logger2.logStackTrace()
            Logger2.logStackTrace()
            Logger2.logStackTrace()
            Logger2.logStackTrace()

        }else{
            Logger2.logError("No version info available - terminating version check")
            return false
        }

        return true


    }

    /*
    * Retrieves version info from the VersionInfoCache
    * */
    suspend fun fetchVersion(context: Context): Version? {
        val appForm = VersionInfoCache.get(context)
        // This is null when the cache is empty or has no entry for this package name.
        return appForm?.getEntryByKey(context.packageName)

    }

    /*
    * Just  check for new version, do not pass any data to the UI
    * Return : bool
    * */
    suspend fun hasNewUpdate(context: Context) : Boolean {
        // Determine if there is a new version available.
        val currentVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.logError("No package name for the current package. This should not occur")
            return false
        }

        // Get the configurations
        val fetchedVersion = fetchVersion(context)
        version = fetchedVersion
        return if (fetchedVersion != null){
            // Unlike checkVersionInfo, this ignores minimumVersion and unwantedVersion and leaves
            // updateState unchanged. It still replaces version.
            currentVersion < fetchedVersion.currentVersion
        }else{
            Logger2.logError("No version info available - terminating version check")
            false
        }
    }

    /**
     * Checks whether an upgrade is available and whether the user should be shown the
     * appropriate dialog.
     */
    suspend fun run(context: Context): Boolean {
        if (!checkEnabled) {
            return false
        }
        if (!isCheckDue()) {
            return false
        }

        // This must run before checkVersionInfo, because the state computed there compares against
        // unwantedVersion.
        updateUnwantedVersionFromPrefs(context)
        if (!checkVersionInfo(context)) {

            return false
        }

        // PREVIOUSLY_DISMISSED_UPDATE_STATE falls to the else branch, so no dialog is shown.
        when (updateState) {
            NO_UPDATE_STATE -> {
                showDialog = false

                return false
            }
            FORCE_UPDATE_STATE -> {
                showDialog = true

                return true

            }
            OPTIONAL_UPDATE_STATE -> {
                // A missing preference reads as false. The flag is not tied to any version, so
                // once it is true it hides every optional dialog. The forced state ignores it.
                val dialogSeen = AigDataStore.getInstance(context).getData(AigDataStore.PreferencesKeys.UPDATE_DIALOG_SEEN, false).first()
                showDialog = !dialogSeen

                return showDialog

            }
            else -> {
                showDialog = false

                return false
            }
        }

    }

    /**
     * Reads the "last version unwanted" value from preferences
     */
    private suspend fun updateUnwantedVersionFromPrefs(context: Context) {
        unwantedVersion = AigDataStore.getInstance(context).getData(AigDataStore.PreferencesKeys.VERSION_UNWANTED, -1).first()
    }
}
