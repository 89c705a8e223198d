package ui.holders

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.checkout.model.CheckoutItem
import app.databinding.GenericAdsWidgetBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** X04: an Ad Manager slot (here the order confirmation's) asks for its ad; none is served, so the slot hides. */
@RunWith(RobolectricTestRunner::class)
class AdItemViewHolderTest {

    @Test
    fun slotWithoutAnAdHides() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(screen).also(screen::setContentView)
        val slot = AdItemViewHolder(GenericAdsWidgetBinding.inflate(LayoutInflater.from(screen), list, false), null)
        list.addView(slot.itemView)

        slot.bind(
            CheckoutItem(null, null, null, null, null, null, null, "ads", null, "/local/order_success", listOf("local"), adTargeting = arrayListOf())
        )
        // the stand-in answers "no fill" on the main thread
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, slot.binding.adSection.visibility)
    }
}
