/*
 * Passes a delivery option to the holder's event handler when its radio button becomes checked,
 * and ignores unchecks.
 */
package changedelivery.adapter

import android.widget.CompoundButton
import com.mobile.remote.model.jcheckout.shipping.DeliveryType

class DeliveryTypeCheckListener(
    private val holder: DeliveryTypeViewHolder,
    private val deliveryType: DeliveryType,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // A null value is sent as an empty string.
            holder.eventHandler.onDeliveryTypeSelected(deliveryType.value ?: "")
        }
    }
}
