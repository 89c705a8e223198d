/*
 * Lists checkout shipments, one row per Shipment. onCreateViewHolder inflates the row layout and
 * builds its binding by looking up each of the three text views by hand. onBindViewHolder then
 * fills that binding from the shipment at the row's position. Each text view is hidden when its
 * data is empty and shown when there is data.
 */
package app.shipment

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ShipmentItemBinding
import com.mobile.components.customfontviews.TextView
import com.mobile.remote.model.jcheckout.Shipment
import com.zando.android.app.R

class ShipmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by callers. The count and binding read it directly, and nothing here
     * notifies the adapter, so the caller must refresh it after assigning.
     */
    var shipments = listOf<Shipment>()

    override fun getItemCount(): Int = shipments.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shipment = shipments.getOrNull(position)
        // An out-of-range position or a foreign holder type is skipped, and the row keeps whatever
        // it showed before.
        if (shipment != null && holder is ShipmentViewHolder) {
            holder.binding.let { binding ->
                val shipmentsCount = shipments.size
                if (shipment.title.isNullOrEmpty()) {
                    binding.textShipmentTitle.visibility = View.GONE
                } else {
                    // The total count is appended to the title, so a title "Shipment 1" among 3
                    // shipments shows "Shipment 1/3".
                    binding.textShipmentTitle.text = SpannableStringBuilder()
                        .append(shipment.title)
                        .append("/")
                        .append(shipmentsCount.toString())
                    // Visibility is set back because a recycled view may have been hidden by an
                    // earlier row.
                    binding.textShipmentTitle.visibility = View.VISIBLE
                }



                val name = shipment.name
                val fulfillment = shipment.fulfillment
                // The line is hidden only when both values are blank; either one alone still
                // shows.
                if (name.isNullOrBlank() && fulfillment.isNullOrBlank()) {
                    binding.tvShippingInfo.visibility = View.GONE
                } else {
                    binding.tvShippingInfo.text = SpannableStringBuilder()
                        .append(name.orEmpty())
                        .append(if (name.isNullOrBlank()) "" else " ")
                        .append(fulfillment.orEmpty())
                    binding.tvShippingInfo.visibility = View.VISIBLE
                }



                val text = shipment.text
                if (text.isNullOrEmpty()) {
                    binding.tvShippingText.visibility = View.GONE
                } else {
                    // The text is parsed as HTML, so its tags style the view instead of showing
                    // literally.
                    binding.tvShippingText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.tvShippingText.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.jcheckout_order_success_shipment_item, parent, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.text_shipment_title
        val textShipmentTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_shipment_title)
        if (textShipmentTitle != null) {
            missingId = R.id.tv_shipping_info
            val tvShippingInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shipping_info)
            if (tvShippingInfo != null) {
                missingId = R.id.tv_shipping_text
                val tvShippingText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_shipping_text)
                if (tvShippingText != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    val binding = ShipmentItemBinding(view as ConstraintLayout, textShipmentTitle, tvShippingInfo, tvShippingText)
                    return ShipmentViewHolder(binding)
                }
            }
        }
        // This is reached when any lookup fails. Each successful lookup moves missingId on to the
        // next id, so it names the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
