package com.mobile.tracking

import app.analytics.CrashReporter
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.newFramework.utils.prefs.AigDataStore.PreferencesKeys
import com.zando.android.app.R
import com.google.android.gms.common.GoogleApiAvailability as PlayServicesAvailability
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

object ServicesAdvertiseId : CoroutineScope {
    override val coroutineContext = CoroutineScope(Dispatchers.IO).coroutineContext

    const val REQUEST_CODE_GOOGLE_PLAY_SERVICES = 200
    const val RESULT_CODE_GOOGLE_PLAY_SERVICES = 0

    private suspend fun getServicesAdId(wrf: WeakReference<AppCompatActivity>) {
        try {
            val context = wrf.get() ?: return
            val dataStore = AigDataStore.getInstance(context)
            // Advertising id provided by Google Play services
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId = adInfo.id

            // A null id stores nothing and leaves any earlier stored value as it is.
            advertisingId?.let {
                // The all-zero id is not stored. A generated id is stored instead, unless one
                // already exists.
                if (validateAdId(advertisingId)) {
                    dataStore.saveData(PreferencesKeys.ADVERTISING_ID, advertisingId)
                } else {
                    val adId = dataStore.getData(PreferencesKeys.ADVERTISING_ID, "").first()
                    if (!adId.contains("jum")) {
                        dataStore.saveData(PreferencesKeys.ADVERTISING_ID, generateFallbackAdId())
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including from the Play services lookup, is only reported, and nothing
            // is saved.
            CrashReporter.recordException(e)
        }
    }

    private fun validateAdId(adId: String): Boolean {
        return adId != "00000000-0000-0000-0000-000000000000"
    }

    /**
     * The id is "jum", the time in milliseconds and 16 random characters. With a 13-digit time
     * that is 32 characters, so the dashes form 8-4-4-4-12 groups (36 characters in all). Stored
     * ids containing "jum" are kept rather than regenerated.
     */
    private fun generateFallbackAdId(): String {
        val charPool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val randomString = (1..16).map { charPool.random() }.joinToString("")
        val randomId = "jum" + Date().time + randomString
        // Split the id into dash-separated groups
        val positions = arrayOf(8, 13, 18, 23)
        return try {
            val chars = randomId.toMutableList()
            // Each insert shifts later characters, so the positions already count the dashes added
            // before them. An id shorter than 23 characters makes add() throw, and the id is then
            // returned without dashes.
            for (position in positions) {
                chars.add(position, '-')
            }
            chars.joinToString("")
        } catch (e: IndexOutOfBoundsException) {
            randomId
        }
    }

    private fun isHuaweiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        return manufacturer.lowercase(Locale.US).contains("huawei") ||
                brand.lowercase(Locale.US).contains("huawei")
    }

    /**
     * Check if 'missing play services' message was previously displayed
     */
    internal suspend fun isMissingPlayServiceDialogDisplayed(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            val dataStore = AigDataStore.getInstance(context)
            dataStore.getData(
                PreferencesKeys.MISSING_PLAY_SERVICE_MESSAGE, false
            ).first()
        }
    }

    /**
     * Remember that the 'missing play services' message was displayed to the user
     */
    internal suspend fun setMissingPlayServiceDialog(context: Context) {
        withContext(Dispatchers.IO) {
            val dataStore = AigDataStore.getInstance(context)
            dataStore.saveData(PreferencesKeys.MISSING_PLAY_SERVICE_MESSAGE, true)
        }
    }

    /**
     * Show a no play services dialog, only once
     */
    private fun showNoPlayServicesDialog(wrf: WeakReference<AppCompatActivity>) {
        val activity = wrf.get() ?: return

        activity.lifecycleScope.launch {
            if (isMissingPlayServiceDialogDisplayed(activity)) {
                return@launch
            }

            // The flag is saved before the dialog is built, so the message is never offered twice,
            // even if showing it fails.
            setMissingPlayServiceDialog(activity)

            val builder = AlertDialog.Builder(activity, R.style.DialogCustomTheme)
            builder.setMessage(activity.applicationContext.getString(R.string.google_play_services_not_available))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                }

            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Verify the device to ensure that it has play service on it
     * If the functionality is available - return true
     * If it's not and the error is resolvable on a non-Huawei device - show the
     * matching error dialog, or the no play services dialog for an invalid service
     */
    private fun verifyGooglePlayAvailability(wrf: WeakReference<AppCompatActivity>): Boolean {
        val googleApi = PlayServicesAvailability.getInstance()
        // This is null when the activity is gone. The method then returns false, and
        // loadAdvertisingId returns without saving.
        val errorCode = wrf.get()?.let { googleApi.isGooglePlayServicesAvailable(it) }
        when {
            errorCode == RESULT_CODE_GOOGLE_PLAY_SERVICES -> {
                // Play services is available
                return true
            }

            errorCode != null && googleApi.isUserResolvableError(errorCode) && wrf.get() != null -> {
                when {
                    // On Huawei devices no dialog is shown, and the generated id is used.
                    !isHuaweiDevice() -> {
                        // 9: the installed play services are invalid
                        if (errorCode == 9) {
                            showNoPlayServicesDialog(wrf)
                        } else {
                            wrf.get()?.let { activity ->
                                activity.lifecycleScope.launch {
                                    // getErrorDialog can return null, in which case nothing is
                                    // shown.
                                    googleApi.getErrorDialog(
                                        activity,
                                        errorCode,
                                        REQUEST_CODE_GOOGLE_PLAY_SERVICES,
                                        null
                                    )?.show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Unresolvable errors, Huawei devices and shown dialogs all end here, so the caller uses a
        // generated id.
        return false
    }

    /**
     * Advertising Id
     * Try to load the advertising id
     * if one dont exist set a random advertising id starting with "jum", followed by the current time
     * and random characters
     * Check if previous advertising id were already generated
     * Override the advertising id if one do not exist
     */
    suspend fun loadAdvertisingId(wrf: WeakReference<AppCompatActivity>) {
        if (verifyGooglePlayAvailability(wrf)) {
            wrf.get()?.let {
                getServicesAdId(wrf)
            }
        } else {
            try {
                val context = wrf.get() ?: return
                val dataStore = AigDataStore.getInstance(context)
                val adId = dataStore.getData(PreferencesKeys.ADVERTISING_ID, "").first()
                // Any stored value without "jum" is replaced, including the empty default and an
                // id saved earlier from Play services.
                if (!adId.contains("jum")) {
                    dataStore.saveData(PreferencesKeys.ADVERTISING_ID, generateFallbackAdId())
                }
            } catch (e: Exception) {
                CrashReporter.recordException(e)
            }
        }
    }
}
