/*
 * Makes targetSelection the adapter's selectedPosition when its button becomes checked. Unchecking
 * is ignored, so the selection moves only to the option that was just checked.
 */
package app.checkout.listeners

import android.widget.CompoundButton
import com.mobile.checkout.delivery.DeliveryOptionsAdapter

internal class DeliveryOptionSelectListener(val adapter: DeliveryOptionsAdapter,
                                                   val targetSelection: Int)
    : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            adapter.selectedPosition = targetSelection
    }
}
