package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.io.File

/**
 * The start command (README): starts the local shop server, then the app as Android does - the
 * Application named in the manifest, then the launcher activity - and follows each activity the app
 * starts, handing a finished activity's result back to the one below it. On country selection it taps the country named by -Dcountry (default Nigeria). It prints
 * the screen it is on and writes a PNG of each to the folder named by -Dscreens (default
 * target/screens). It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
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
            DeclaredProviders.install()
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            // Activities below the current one, to which a finished activity hands its result.
            val below = ArrayList<ActivityController<out Activity>>()
            var controller = launch(launcher)
            repeat(8) {
                val activity = controller.get()
                settle()
                shoot(activity)
                if (activity.javaClass.simpleName.startsWith("AvailableCountries") && LocalShop.tap(activity.window.decorView, country)) {
                    settle()
                    shoot(activity)
                }
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
                controller = when {
                    next != null -> {
                        controller.pause().stop()
                        below.add(controller)
                        launch(next)
                    }
                    activity.isFinishing && below.isNotEmpty() -> {
                        val finished = shadowOf(activity)
                        controller.pause().stop().destroy()
                        below.removeAt(below.size - 1).also {
                            shadowOf(it.get()).receiveResult(activity.intent, finished.resultCode, finished.resultIntent)
                            it.restart().resume()
                        }
                    }
                    else -> return
                }
            }
        } finally {
            server.stop()
        }
    }

    private fun launch(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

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
}
