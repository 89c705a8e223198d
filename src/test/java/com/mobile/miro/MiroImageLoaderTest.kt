/*
 * Loads a shop image through MiroImageLoader into an ImageView that an equally sized placeholder
 * view covers. The load callback records whether the load succeeded or failed. The test waits for
 * either answer and then checks that it succeeded, that the placeholder is GONE, and that the
 * image has a drawable.
 */
package com.mobile.miro

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.LocalShop

/** X07: an image of the shop loaded through the app's Glide module into its view, the placeholder hidden once it is shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MiroImageLoaderTest {

    @Test
    fun shopImageIsShownAndItsPlaceholderHidden() {
        val server = LocalShop.start()
        try {
            // A plain Activity is enough here, because the loader only needs views attached to a
            // window.
            val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
            val image = ImageView(screen)
            val placeholder = View(screen)
            screen.setContentView(FrameLayout(screen).apply {
                addView(image, 200, 200)
                // The placeholder is added last, so it sits on top of the image until it is
                // hidden.
                addView(placeholder, 200, 200)
            })
            var outcome: String? = null
            MiroImageLoader.ImageLoadRequest(server.baseUrl() + "/images/product-1.png").apply {
                loadCallback = object : MiroImageLoader.LoadCallback {
                    override fun onLoadSucceeded() {
                        outcome = "shown"
                    }

                    override fun onLoadFailed() {
                        outcome = "failed"
                    }
                }
            }.loadWithPlaceholder(image, placeholder)
            // The wait ends on failure too, so a failed load fails the assertion below rather than
            // timing out.
            LocalShop.idleUntil { outcome != null }
            assertEquals("shown", outcome)
            assertEquals(View.GONE, placeholder.visibility)
            assertNotNull(image.drawable)
        } finally {
            server.stop()
        }
    }
}
