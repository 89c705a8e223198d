/*
 * Fills the delivery card of the order details list from an OrderDeliveryModel passed to
 * onSelected. It hides the skeleton, writes the recipient name and picks between the ralreTix
 * address and the shipping address. It also shows the ralreTix opening hours and pushes
 * shippingDetails into a nested list. That list's adapter is created once per holder and kept in
 * shippingAdapter. Taps on the see-location link go through DeliveryPickupLocationClickListener to
 * eventHandler.onLocationClick.
 */
package app.order.payment

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeliveryInfoBinding
import app.orders.details2.SelectionListener
import com.mobile.jdomain.model.orders.OrderDeliveryModel
import com.zando.android.app.R

class DeliveryInfoViewHolder(
    val binding: DeliveryInfoBinding,
    val eventHandler: OrderDetailsActions
) : RecyclerView.ViewHolder(binding.root), SelectionListener {

    /**
     * Created on the first onSelected and reused afterwards, so a later bind hands the new list to
     * the same adapter.
     */
    var shippingAdapter: DeliveryShippingDetailsAdapter? = null

    override fun onSelected(parcelable: Parcelable?, isActive: Boolean) {
        // Any other Parcelable or null gives null data, which hides the address info and the
        // pickup section and writes a null name.
        val data = parcelable as? OrderDeliveryModel
        showSkeleton(false)
        binding.tvOrderDetailsName.text = data?.name
        // The label depends only on whether ralreTix exists, not on which branch below fills the
        // address text.
        binding.tvOrderDetailsAddressLabel.text = itemView.context.resources.getString(
            if (data?.ralreTix != null) R.string.pickup_station_address else R.string.address_shipping_label)

        binding.tvOrderDetailsAddressInfo.visibility = if (data?.shippingAddress?.address1.isNullOrBlank() &&
                                                            data?.ralreTix?.name.isNullOrBlank()) View.GONE else View.VISIBLE
        // ralreTix wins when its name is non-blank, and the shipping address is used only
        // otherwise; if neither applies the text is left unchanged, but the view was hidden above.
        when {
            !data?.ralreTix?.name.isNullOrBlank() -> {
                // Parts are joined by newlines and empty ones are dropped: name "A", address ""
                // and place "P" with city "C" give "A\nP C".
                binding.tvOrderDetailsAddressInfo.text = StringBuilder()
                    .append(data?.ralreTix?.name ?: "")
                    .append(if (data?.ralreTix?.address.isNullOrEmpty()) "" else "\n${data?.ralreTix?.address}")
                    .append(if (data?.ralreTix?.place.isNullOrEmpty()) "" else "\n${data?.ralreTix?.place} ${data?.ralreTix?.city}")

                binding.tvOrderDetailsSeeLocation.visibility = if (data?.ralreTix?.linkLabel.isNullOrBlank()) View.GONE else View.VISIBLE
                // The label and the click listener are set only for a non-blank linkLabel; a blank
                // one just hides the view.
                if (!data?.ralreTix?.linkLabel.isNullOrBlank()) {
                    binding.tvOrderDetailsSeeLocation.text = data?.ralreTix?.linkLabel
                    binding.tvOrderDetailsSeeLocation.setOnClickListener(DeliveryPickupLocationClickListener(this))
                }
            }
            !data?.shippingAddress?.address1.isNullOrBlank() -> {
                // Built the same way from name, address1, address2 and region with city; address1
                // is non-blank in this branch, so at least that line shows.
                binding.tvOrderDetailsAddressInfo.text = StringBuilder()
                    .append(data?.shippingAddress?.name ?: "")
                    .append(if (data?.shippingAddress?.address1.isNullOrEmpty()) "" else "\n${data?.shippingAddress?.address1}")
                    .append(if (data?.shippingAddress?.address2.isNullOrEmpty()) "" else "\n${data?.shippingAddress?.address2}")
                    .append(if (data?.shippingAddress?.region.isNullOrEmpty()) "" else "\n${data?.shippingAddress?.region} ${data?.shippingAddress?.city}")
            }
        }

        // The pickup section depends on ralreTix existing, not on its name, so it can show
        // even when the address branch above used the shipping address.
        binding.clOrderDetailsPus.visibility = if (data?.ralreTix == null) View.GONE else View.VISIBLE
        // Runs only when ralreTix exists, which matches when the pickup section above is visible.
        data?.ralreTix?.let {
            binding.tvOrderDetailsOpeningHours.text = StringBuilder()
                .append(itemView.context.resources.getString(R.string.opening_hours))
                .append('\n').append(it.openingHours)
        }

        // shipping details
        if (shippingAdapter == null) {
            shippingAdapter = DeliveryShippingDetailsAdapter()
        }
        with(binding) {
            // submitList is skipped when shippingDetails is null, so the adapter keeps the list it
            // already held.
            rvShippingDetails.adapter = shippingAdapter
            data?.shippingDetails?.let {
                shippingAdapter?.apply { submitList(it) }
            }
        }
    }

    /**
     * Content and skeleton are always set to opposite states; onSelected passes false, so data
     * arriving clears the skeleton.
     */
    fun showSkeleton(show: Boolean) {
        binding.orderDetailsDeliveryContent.visibility = if (show) View.GONE else View.VISIBLE
        binding.orderDetailsDeliverySkeleton.root.visibility = if (show) View.VISIBLE else View.GONE
    }
}
