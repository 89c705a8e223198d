/*
 * Shows the delivery section of a product's details as a vertical list. The constructor attaches a
 * DeliveryAdapter when the list has none. showProductDetails reports the delivery city to the
 * listener for in-stock products. It then either fills the adapter with items from
 * DeliveryItemsBuilder or hides the row when shouldShowDelivery finds nothing to show. Preview and
 * loading calls do nothing.
 */
package app.products.delivery

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinearRecyclerBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemsBuilder
import delivery2.DeliveryAdapter
import hexcodec.configure

class DeliveryViewHolder(
    val binding: LinearRecyclerBinding,
    listener: ProductListeners?,
    loading: Boolean
) :
    RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    /**
     * The same object passed in as ProductListeners, used here only through its delivery
     * callbacks.
     */
    val listener: DeliveryOverlayListener? = listener

    init {
        val adapter: DeliveryAdapter = DeliveryAdapter(listener, loading)
        itemView.configure()

        // A new adapter is built on every construction, but it is attached only when the list has
        // no layout manager yet; otherwise the list keeps the adapter it already has.
        if (binding.recyclerView.layoutManager == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.VERTICAL, false
            )
            binding.recyclerView.adapter = adapter
        }
    }

    override fun showProductPreview(productPreview: ProductPreview) = Unit

    override fun showProductDetails(productComplete: ProductComplete) {

        // The selected variant's flag wins. With no selection, the product is out of stock only if
        // every variant is, and with no variant list it counts as out of stock. Example: no
        // selection and variants [out, in] gives false, so the city is reported; an empty variant
        // list gives true.
        val isOutOfStock = productComplete.selectedSimple?.isOutOfStock ?: productComplete.simples?.all { simple ->
            simple.isOutOfStock } ?: true

        if (!isOutOfStock) {
            // A missing city id is sent as -1.
            productComplete.productDelivery?.let { delivery ->
                listener?.setDeliveryCount(delivery.cityId ?: -1)
            }
        }

        if (shouldShowDelivery(productComplete)) {
            itemView.visibility = View.VISIBLE
            // Reuses the adapter attached in init, handing it freshly built items together with
            // the product.
            val adapter: DeliveryAdapter = binding.recyclerView.adapter as DeliveryAdapter
            adapter.updateData(
                DeliveryItemsBuilder.buildDeliveryItems(
                    productComplete, null, false, false
                ), productComplete
            )
        } else {
            // GONE also removes the row's space from the list.
            itemView.visibility = View.GONE
        }
    }

    override fun showLoading(loading: Boolean) = Unit

    companion object {
        /**
         * True when any one of the five conditions holds; a missing seller counts as having no
         * warranty.
         */
        fun shouldShowDelivery(complete: ProductComplete): Boolean {
            return (complete.isShopGlobal
                    || complete.isShopFirst
                    || complete.hasReturnPolicy()
                    || complete.productDelivery != null
                    || complete.seller?.hasWarranty() == true)
        }
    }
}
