package testsupport

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The device's web browser and the user in it, for the account SDK's sign-in pages on the local
 * server: a browser app is installed (AppAuth looks one up), and [complete] runs an AppAuth request
 * that [from] started: it opens the page, posts the user's form fields (none: the page answers
 * at once), and hands the redirect back to the app through AppAuth's redirect activity.
 */
object TestBrowser {

    fun install() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = "org.local.browser"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("01"))
        })
        val browser = ComponentName("org.local.browser", "org.local.browser.Browser")
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /**
     * Completes the AppAuth request that [from] started for a result; returns the result intent
     * and code that AppAuth hands back to [from].
     */
    fun complete(from: Activity, form: Map<String, String> = emptyMap()): Pair<Int, Intent?> {
        var started: Intent? = null
        LocalShop.idleUntil { shadowOf(from).nextStartedActivityForResult?.intent?.also { started = it } != null }
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data!!.toString()
        val redirect = follow(page, form)
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create()
        management.pause().newIntent(shadowOf(receiver.get()).nextStartedActivity).resume()
        val result = shadowOf(management.get())
        shadowOf(from).receiveResult(started, result.resultCode, result.resultIntent)
        return result.resultCode to result.resultIntent
    }

    /**
     * Opens the page of the account site that the account SDK hands to the browser, posts [form] there and
     * returns where the site sends the browser back.
     */
    fun visitAccountSite(page: String, form: Map<String, String>): String = follow(page, form)

    /** The account site's [page] as the browser shows it: loaded, or with [form] posted to it. */
    fun accountSitePage(page: String, form: Map<String, String>? = null): String {
        val connection = URL(page).openConnection() as HttpURLConnection
        if (form != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { out -> out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray()) }
        }
        check(connection.responseCode == 200) { "the page answered ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().readText()
    }

    /** Loads [page] and, with [form] fields, posts its form; returns where the server sends the browser. */
    private fun follow(page: String, form: Map<String, String>): String {
        var connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        if (connection.responseCode / 100 != 3) {
            val html = connection.inputStream.bufferedReader().readText()
            val fields = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(html)
                .associate { it.groupValues[1] to it.groupValues[2].replace("&amp;", "&") } + form
            connection = URL(URL(page), Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { out ->
                out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            }
        }
        check(connection.responseCode / 100 == 3) { "the page answered ${connection.responseCode}" }
        return connection.getHeaderField("Location")
    }
}
