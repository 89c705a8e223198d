/*
 * Binds one bundle row. It loads the product image through the shared MiroImageLoader and fills in
 * the name and both prices. It then shows either an add button or a quantity stepper, based on
 * showQuantityControls and the cart quantity summed over the product's simples. Stepper changes go
 * through AddToCartListener and RemoveFromCartListener, which read this holder's binding and
 * listener. Row clicks go through BundleClickListener, and each bind reports the product to
 * onProductTracked.
 */
package app.productbundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BundleItemBinding
import app.productbundle.listener.ProductActionListener
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.zando.android.app.R

internal class ProductViewHolder(
    val binding: BundleItemBinding,
    val listener: ProductActionListener?
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        productComplete: ProductComplete,
        itemPriceLabel: String,
        bundlePriceLabel: String,
        showQuantityControls: Boolean,
        position: Int
    ) {
        // Lazily create the shared image loader before loading the product image
        if (MiroImageLoader.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a loader.
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            val request = MiroImageLoader.ImageLoadRequest(productComplete.imageUrl)
            request.bindView(itemView)
            // The placeholder is set on the request class rather than on this request, and it is
            // set before loadWithPlaceholder runs.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.loadWithPlaceholder(binding.productImage.imageView, binding.productImage.imageProgress)
        }

        binding.bundleNameText.text = if (productComplete.combinedName.isNullOrEmpty()) {
            productComplete.name
        } else {
            productComplete.combinedName
        }
        binding.itemPriceText.setCurrency(productComplete.price)
        binding.bundlePriceText.setCurrency(productComplete.bundlePrice)
        // Each label gets a trailing colon, so the label Price is shown as Price:.
        binding.bundlePriceTitleText.text = String.format("%s:", bundlePriceLabel)
        binding.itemPriceTitleText.text = String.format("%s:", itemPriceLabel)

        if (showQuantityControls) {
            // Example: simples with cart quantities 2 and 1 give 3, which shows the stepper. A
            // total of 0 shows the add button, which adds one unit.
            var quantity = productComplete.simples.sumOf { it.cart.quantity }
            if (quantity == 0) {
                binding.shoppingcartCheckout.isVisible = true
                binding.addCartView.isVisible = false
                binding.shoppingcartCheckout.setOnClickListener {
                    listener?.onProductWishlistToggled(productComplete, 1, true)
                }
            } else {
                // Starts from the product-level max flag. When there is exactly one simple and it
                // has a cart, that cart's flag and quantity replace these values.
                var hasMaxQuantity = productComplete.hasMaxQuantity()
                val simples = productComplete.simples
                // A single simple carries its own cart state
                if (simples != null && simples.size == 1) {
                    val cart = simples[0].cart
                    if (cart != null) {
                        hasMaxQuantity = cart.hasMaxQuantity
                        quantity = cart.quantity
                    }
                }
                binding.addCartView.setQuantity(quantity, hasMaxQuantity)
                binding.shoppingcartCheckout.isVisible = false
                if (!binding.addCartView.isVisible) {
                    binding.addCartView.isVisible = true
                }
                binding.addCartView.setOnAddCartListener(AddToCartListener(productComplete, this))
                binding.addCartView.setOnRemoveFromCartListener(RemoveFromCartListener(productComplete, this))
            }
        } else {
            // Without quantity controls, the add button is shown and adds one unit, whatever is
            // already in the cart.
            binding.shoppingcartCheckout.isVisible = true
            binding.addCartView.isVisible = false
            binding.shoppingcartCheckout.setOnClickListener {
                listener?.onProductWishlistToggled(productComplete, 1, true)
            }
        }

        itemView.setOnClickListener(BundleClickListener(this, productComplete, position))
        // This runs on every bind, so a row that is bound again is reported again. The seller id
        // is passed as a string, or null when there is none.
        listener?.onProductTracked(productComplete, position, productComplete.seller?.id?.toString())
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
