/*
 * Lists the products of one shipment, with each row showing an image, a name, the shared quantity
 * label and the quantity. Creating a holder checks the four required row views before building a
 * binding. Binding sets the texts, loads the image through a shared loader created on first use,
 * and registers a one-time layout listener that may change the name's text direction.
 */
package app.checkout.shipment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.binding.ImageTextBinding

import com.mobile.miro.MiroImageLoader
import com.zando.android.app.R
import com.zando.android.app.jcheckout.R as JCheckoutR

internal class ShipmentProductAdapter(private val label: String?) :
    ListAdapter<ShipmentProductUiModel, RecyclerView.ViewHolder>(ShipmentProductDiffCallback()) {
    /**
     * missingId is updated before each lookup, so the exception names the first absent view; the
     * root must be a ConstraintLayout for the cast to succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(
                JCheckoutR.layout.checkout_shipment_section_shipment_product_item,
                parent, false
            )

        // Id of the view being looked up, reported if it is missing
        var missingId = JCheckoutR.id.iv_shipment_product_image
        val productImage: AppCompatImageView? = ViewBindings.findChildViewById(view, missingId)
        if (productImage != null) {
            missingId = JCheckoutR.id.tv_shipment_product_name
            val productName: AppCompatTextView? = ViewBindings.findChildViewById(view, missingId)
            if (productName != null) {
                missingId = JCheckoutR.id.tv_shipment_product_qty_label
                val qtyLabel: AppCompatTextView? = ViewBindings.findChildViewById(view, missingId)
                if (qtyLabel != null) {
                    missingId = JCheckoutR.id.tv_shipment_product_qty_number
                    val qtyNumber: AppCompatTextView? = ViewBindings.findChildViewById(view, missingId)
                    if (qtyNumber != null) {
                        val binding = ImageTextBinding(
                            view as ConstraintLayout,
                            productImage,
                            productName,
                            qtyLabel,
                            qtyNumber
                        )

                        return ShipmentProductViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            val viewHolder = holder as ShipmentProductViewHolder

            viewHolder.binding.titleText.text = item.combinedName
            viewHolder.binding.subtitleText.text = label
            viewHolder.binding.captionText.text = item.quantity

            // Creates the shared image loader on first use
            if (MiroImageLoader.instance == null) {
                // The null check is repeated inside the class lock, so two threads that both saw
                // null still create only one loader.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                val requestBuilder: MiroImageLoader.ImageLoadRequest = MiroImageLoader.ImageLoadRequest(item.image)
                requestBuilder.bindView(viewHolder.itemView)
                // placeholderColor is set on the request class rather than on this request, so the
                // value is shared by every request that reads it; it is assigned here before load
                // runs.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                requestBuilder.load(viewHolder.binding.iconImage)
            }


            val viewTreeObserver: ViewTreeObserver = viewHolder.binding.titleText.viewTreeObserver
            // A listener is added on every bind, and each one removes itself after its first
            // global layout, so it runs once per bind, after the name has been measured.
            viewTreeObserver.addOnGlobalLayoutListener(TextDirectionListener(viewHolder))
        }
    }

    private class ShipmentProductDiffCallback : DiffUtil.ItemCallback<ShipmentProductUiModel>() {
        override fun areItemsTheSame(
            oldItem: ShipmentProductUiModel,
            newItem: ShipmentProductUiModel
        ): Boolean {
            // Rows count as the same item when combinedName matches, so two products with equal
            // names share one identity in the diff; contents are compared by full data-class
            // equality.
            return oldItem.combinedName == newItem.combinedName
        }

        override fun areContentsTheSame(
            oldItem: ShipmentProductUiModel,
            newItem: ShipmentProductUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
