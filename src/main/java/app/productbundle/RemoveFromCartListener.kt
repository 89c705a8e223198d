/*
 * The remove control of a bundle row calls this with the new quantity. It forwards the product and
 * that quantity to the holder's listener, applying the same progress-bar rule as
 * AddToCartListener.
 */
package app.productbundle

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import listeners.QuantityListener

internal class RemoveFromCartListener(
    private val productComplete: ProductComplete,
    private val holder: ProductViewHolder
) : QuantityListener {

    override fun onQuantityChanged(quantity: Int) {

        val variationsAvailable: String? = productComplete.variationsAvailable
        if (variationsAvailable?.isNotEmpty() == true && productComplete.simples.size > 1) {
            holder.binding.addCartView.hideProgressBar()
        }
        // Called with two arguments, leaving out the true that AddToCartListener passes.
        holder.listener?.onProductWishlistToggled(
            productComplete,
            quantity
        )
    }

}
