package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zando.android.app.R
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.URL

/** The local shop server on the port the app's settings name (8080), and what tests do with it. */
object LocalShop {

    /** Starts the server; while another test run on this machine holds the port, waits for it (up to 10 minutes). */
    fun start(): ShopServer {
        val end = System.currentTimeMillis() + 600_000
        while (true) {
            try {
                return ShopServer.start(8080)
            } catch (busy: BindException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(1_000)
            }
        }
    }

    /** Starts the server on a copy of its data whose "shop" settings [change] edits (a moved API, a newer app version). */
    fun startWith(change: (JsonObject) -> Unit): ShopServer {
        val data = JsonParser.parseString(File("stubs/shop-data.json").readText()).asJsonObject
        change(data.getAsJsonObject("shop"))
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit() }
        file.writeText(data.toString())
        System.setProperty("shopserver.data", file.path)
        try {
            return start()
        } finally {
            System.clearProperty("shopserver.data")
        }
    }

    /** Signs the sample customer in over HTTP, as the app's login form posts it; returns the cookies set. */
    fun signIn(): Map<String, String> {
        val connection = URL("http://127.0.0.1:8080${ShopServer.API}customer/login/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("login[email]=customer%40shop.local&login[password]=secret123".toByteArray()) }
        check(connection.responseCode == 200) { "sign-in answered ${connection.responseCode}" }
        return connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().associate {
            val pair = it.substringBefore(';').split('=', limit = 2)
            pair[0] to pair[1]
        }
    }

    /** Runs the main looper until [done] holds, while background threads (network, disk) work. */
    fun idleUntil(timeoutMillis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The next activity that [activity] starts, once it has started one. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The account screen opened on [fragmentType] as the account tab's rows open it, once [shown] text is on it. */
    fun openAccount(fragmentType: String, shown: String): Activity {
        val application = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val screen = org.robolectric.Robolectric.buildActivity(com.mobile.jalrotor.JalroTorActivity::class.java,
            Intent(application, com.mobile.jalrotor.JalroTorActivity::class.java).putExtra("com.mobile.view.FragmentType", fragmentType)).setup().get()
        idleUntil { shows(screen.window.decorView, shown) }
        return screen
    }

    /** Whether [view] or a view inside it is shown with a text that contains [text]. */
    fun shows(view: View, text: String): Boolean =
        view is TextView && view.isShown && view.text.contains(text) ||
            view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    /** The fragment of type [F] once the activity's container shows it. */
    inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.contentFrame) is F }
        return activity.supportFragmentManager.findFragmentById(R.id.contentFrame) as F
    }

    /** The rows that [list] lays out once its screen is measured and laid out at the device's size. */
    fun rows(list: RecyclerView): List<View> {
        val root = list.rootView
        val metrics = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the first shown view whose text contains [text], or its nearest clickable parent. */
    fun tap(view: View, text: String): Boolean {
        if (view is TextView && view.isShown && view.text.contains(text, ignoreCase = true)) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            (target ?: view).performClick()
            println("Tapped: ${view.text}")
            return true
        }
        return view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it), text) }
    }
}
