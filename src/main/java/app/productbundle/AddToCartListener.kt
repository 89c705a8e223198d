/*
 * The add control of a bundle row calls this with the new quantity. It forwards the product and
 * that quantity to the holder's listener, passing true as the third argument.
 */
package app.productbundle

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import listeners.QuantityListener

internal class AddToCartListener(
    private val productComplete: ProductComplete,
    private val holder: ProductViewHolder
) : QuantityListener {

    override fun onQuantityChanged(quantity: Int) {
        val variationsAvailable: String? = productComplete.variationsAvailable
        // The progress bar is hidden here only when the product has variations and more than one
        // simple.
        if (variationsAvailable?.isNotEmpty() == true && productComplete.simples.size > 1) {
            holder.binding.addCartView.hideProgressBar()
        }
        holder.listener?.onProductWishlistToggled(
            productComplete,
            quantity,
            true
        )
    }

}
