package app.checkout.listeners

import android.widget.CompoundButton
import com.mobile.checkout.delivery.DeliveryOptionsAdapter

internal class DeliveryOptionToggleListener(val adapter: DeliveryOptionsAdapter,
                                                   val targetToggle: Int)
    : CompoundButton.OnCheckedChangeListener {

    /**
     * Same as DeliveryOptionSelectListener: targetToggle becomes the selection only when the button
     * becomes checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked)
            adapter.selectedPosition = targetToggle
    }
}
