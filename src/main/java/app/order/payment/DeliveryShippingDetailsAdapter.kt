/*
 * Shows the shipping details rows inside the delivery card, with submitted lists diffed by
 * DeliveryShippingDetailsDiffCallback. onCreateViewHolder inflates the row layout and builds its
 * binding by hand from three looked-up text views. onBindViewHolder then fills each row's title,
 * name with fulfilment, and HTML text.
 */
package app.order.payment

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.OrderDetailsDeliveryShippingDetailsItemBinding
import com.mobile.jdomain.model.orders.delivery.DeliveryShippingDetailsModel
import com.zando.android.app.jalrotor.R

class DeliveryShippingDetailsAdapter : ListAdapter<DeliveryShippingDetailsModel, RecyclerView.ViewHolder>(DeliveryShippingDetailsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_details_delivery_shipping_details_item, parent, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.tv_shipping_details_text1
        // Each lookup runs only if the one before it succeeded, and missingId is moved forward
        // first. A failure therefore names the first view not found: with both texts present but
        // no title, the message names tv_shipping_details_title.
        val tvShippingDetailsText1 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shipping_details_text1)
        if (tvShippingDetailsText1 != null) {
            missingId = R.id.tv_shipping_details_text2
            val tvShippingDetailsText2 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shipping_details_text2)
            if (tvShippingDetailsText2 != null) {
                missingId = R.id.tv_shipping_details_title
                val tvShippingDetailsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shipping_details_title)
                if (tvShippingDetailsTitle != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // throws ClassCastException here.
                    val binding = OrderDetailsDeliveryShippingDetailsItemBinding(
                        view as ConstraintLayout, tvShippingDetailsText1, tvShippingDetailsText2, tvShippingDetailsTitle)
                    return DeliveryShippingDetailsViewHolder(binding)
                }
            }
        }
        // Reached only when one of the lookups returned null, so the thrown message names that
        // view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns no other holder type.
        with(holder as DeliveryShippingDetailsViewHolder) {
            val item = getItem(position) ?: return@with
            // The size of the whole current list, not the position, is what follows the slash in
            // the title.
            val itemCount = currentList.size
            with(binding) {
                // A null or blank title hides the title view rather than showing a bare "/count".
                if (item.title.isNullOrBlank()) {
                    tvShippingDetailsTitle.visibility = View.GONE
                } else {
                    tvShippingDetailsTitle.visibility = View.VISIBLE
                    // The title names the shipment and the count of shipments follows it:
                    // "Shipment 2" of three reads "Shipment 2/3".
                    tvShippingDetailsTitle.text = SpannableStringBuilder().append(item.title).append("/").append(itemCount.toString())
                }

                tvShippingDetailsText1.text = SpannableStringBuilder().append(item.name).append(" ").append(item.fulfilment)
                item.text?.let {
                    // The text is parsed as HTML in legacy mode, so markup in it renders as
                    // styling instead of showing as tags.
                    tvShippingDetailsText2.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }
}
