package app.cookies

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.tracking.PageTracker
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.shop.ShopActivity

/**
 * Opens what screens hand on to the system or to the deep-link router: links as ACTION_VIEW
 * intents (an app link of the shop comes back to the app through its intent filters), opened
 * pushes through DeepLinkNavigator, the store page of an app and the home screen.
 */
object DeepLinkHelper {

    private const val STORE_URI = "market://details?id="
    private const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="

    /** Starts the given intent as it is. */
    @JvmStatic
    fun launchActivity(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }

    @JvmStatic
    fun open(activity: Activity, intent: Intent) {
        launchActivity(activity, intent)
    }

    @JvmStatic
    fun open(activity: Activity, url: String?) {
        openUrl(activity, url)
    }

    /**
     * Opens the url with ACTION_VIEW. A null or blank url opens nothing; a url that no installed
     * app handles is only logged.
     */
    @JvmStatic
    fun openUrl(activity: Activity, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
            true
        } catch (e: ActivityNotFoundException) {
            Logger2.logWarning("NO ACTIVITY FOR LINK: $url")
            CrashReporter.recordException(e)
            false
        }
    }

    @JvmStatic
    fun openLink(activity: Activity, url: String?) {
        openUrl(activity, url)
    }

    @JvmStatic
    fun openExternalLink(activity: Activity, url: String?) {
        openUrl(activity, url)
    }

    @JvmStatic
    fun openDeepLink(activity: Activity, url: String?) {
        openUrl(activity, url)
    }

    /**
     * Opens the app of the given package when it is installed, else the link (its store page).
     */
    @JvmStatic
    fun openDeepLink(activity: Activity, packageId: String?, link: String?) {
        val launch = packageId?.let { activity.packageManager.getLaunchIntentForPackage(it) }
        if (launch != null) {
            activity.startActivity(launch)
        } else {
            openUrl(activity, link)
        }
    }

    /** Opens the store page of the package, on the web when no store app is installed. */
    @JvmStatic
    fun openStore(activity: Activity, packageName: String) {
        if (!openUrl(activity, STORE_URI + packageName)) {
            openUrl(activity, STORE_WEB_URL + packageName)
        }
    }

    @JvmStatic
    fun openStoreListing(activity: Activity, packageName: String) {
        openStore(activity, packageName)
    }

    /** Routes an opened push (or a new intent that carries one) to its screen. */
    @JvmStatic
    fun handlePushIntent(activity: FragmentActivity, intent: Intent): Boolean {
        return DeepLinkNavigator.handleDeepLinkIntent(activity, intent)
    }

    @JvmStatic
    fun handleNewIntent(activity: FragmentActivity, intent: Intent): Boolean {
        return handlePushIntent(activity, intent)
    }

    /** Opens the shop on its home tab above the screens of the task, and closes this one. */
    @JvmStatic
    fun openHome(activity: Activity) {
        activity.startActivity(
            Intent(activity, ShopActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }

    @JvmStatic
    fun openMainScreen(activity: Activity) {
        openHome(activity)
    }

    @JvmStatic
    fun openRecentlyViewed(activity: FragmentActivity) {
        DeepLinkNavigator.openLastViewedList(activity)
    }

    /** Tracks the server overload error page (HTTP 429). */
    @JvmStatic
    fun trackOverload(context: Context) {
        PageTracker.trackError(429)
    }
}
