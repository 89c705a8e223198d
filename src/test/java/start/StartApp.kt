package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.LocalShop
import java.io.File

/**
 * The start command (README): starts the local shop server, then the app as Android does - the
 * Application named in the manifest, then the launcher activity - and follows each activity the app
 * starts. On country selection it taps the country named by -Dcountry (default Nigeria). It prints
 * the screen it is on and writes a PNG of each to the folder named by -Dscreens (default
 * target/screens). It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val folder = File(System.getProperty("screens") ?: "target/screens").apply { mkdirs() }
    private val country = System.getProperty("country") ?: "Nigeria"
    private var shots = 0

    @Test
    fun start() {
        val server = LocalShop.start()
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            println("Application: ${context.javaClass.name}")
            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            var steps = 0
            while (intent != null && steps++ < 6) {
                val activity = Robolectric.buildActivity(
                    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
                ).setup().get()
                settle()
                shoot(activity)
                if (activity.javaClass.simpleName.startsWith("AvailableCountries") && tap(activity.window.decorView, country)) {
                    settle()
                    shoot(activity)
                }
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper for a few seconds while the network and disk threads answer. */
    private fun settle() {
        val end = System.currentTimeMillis() + 5_000
        LocalShop.idleUntil { System.currentTimeMillis() > end }
    }

    private fun shoot(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(folder, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.name} -> $file")
    }

    /** Taps the first shown view whose text contains [text], or its nearest clickable parent. */
    private fun tap(view: View, text: String): Boolean {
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
