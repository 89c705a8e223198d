package app.order.payment

import androidx.recyclerview.widget.DiffUtil
import com.mobile.jdomain.model.orders.delivery.DeliveryShippingDetailsModel

class DeliveryShippingDetailsDiffCallback : DiffUtil.ItemCallback<DeliveryShippingDetailsModel>() {
    /**
     * Rows are matched by name alone, so two entries that share a name count as the same item.
     */
    override fun areItemsTheSame(oldItem: DeliveryShippingDetailsModel, newItem: DeliveryShippingDetailsModel) = oldItem.name == newItem.name
    override fun areContentsTheSame(oldItem: DeliveryShippingDetailsModel, newItem: DeliveryShippingDetailsModel) = oldItem == newItem
}
