/*
 * Fills one out-of-stock cart row from the WidgetProduct of a WidgetSection. bindOutOfStockItem
 * sets layout, texts and visibilities from the product fields. It then starts the image load and
 * wires the remove combo to ActionClickListener action 0, which hands the product to
 * cartEventHandler.openProduct. lastItem decides the bottom margin, the background and the divider
 * together, so the final card closes the list.
 */
package app.cart.view

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import app.databinding.CartProductOosItemBinding
import com.mobile.miro.MiroImageLoader
import com.mobile.miro.MiroImageLoader.ImageLoadRequest
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.R
import kotlin.math.roundToInt

class CartOutOfStockViewHolder(
    val binding: CartProductOosItemBinding,
    val cartEventHandler: CatalogView
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindOutOfStockItem(
        cartSection: WidgetSection,
        lastItem: Boolean
    ) {
        //get product data
        val productEntity: WidgetProduct? = cartSection.cartProduct
        // A null product binds nothing, so a recycled holder keeps the views of its previous row.
        if (productEntity != null) {
            val cardLayout = binding.clCartProductOosItemCard
            val productImageView = binding.ivCartProductOosItemImage
            val layoutParams = cardLayout.layoutParams as ViewGroup.MarginLayoutParams
            //set margins and card backgrounds
            if (!lastItem) {
                // Only the last card gets a bottom gap: dimen_8dp in pixels, rounded, so 16.5px
                // becomes 17. Other cards sit flush.
                layoutParams.bottomMargin = 0
            } else {
                layoutParams.bottomMargin =
                    binding.root.context.resources.getDimension(R.dimen.dimen_8dp).roundToInt()
            }
            // Reassigning the params is what makes the view apply the changed margin.
            cardLayout.layoutParams = layoutParams
            if (lastItem) {
                // The last card uses the rounded-bottom drawable. Other cards get the white color
                // resource, loaded as a drawable.
                cardLayout.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.background_bottom_white_rounded
                )
            } else {
                cardLayout.background =
                    ContextCompat.getDrawable(binding.root.context, R.color.pkthemeWhite)
            }
            //hide the list header for removed items
            val listHeader = binding.llCartProductListHeader
            listHeader.setVisibility(View.GONE)

            binding.tvCartProductOosItemName.text = productEntity.name
            // A null removeItem or cta leaves this label empty.
            binding.tvCartProductOosRemoveItem.text = productEntity.removeItem?.cta

            //set sold out button text
            if (productEntity.soldOutText.isNullOrEmpty().not()) {
                // An empty soldOutText leaves the button's current text unchanged.
                binding.btnCartProductOosSoldOut.text = productEntity.soldOutText
            }

            //set seller data
            val isSellerAvailable = productEntity.sellerEntity?.name.isNullOrEmpty().not()
            // The seller title and value show only when the seller name is non-empty. The title is
            // the seller label followed by a colon.
            binding.tvCartProductOosItemSellerTitle.visibility =
                if (isSellerAvailable) View.VISIBLE else View.GONE
            binding.tvCartProductOosItemSellerValue.visibility =
                if (isSellerAvailable) View.VISIBLE else View.GONE

            if (isSellerAvailable) {
                binding.tvCartProductOosItemSellerTitle.text = "${productEntity.sellerEntity?.sellerLabel}:"
                binding.tvCartProductOosItemSellerValue.text = productEntity.sellerEntity?.name
            }

            //set varitation value
            val isVariationsAvailable = productEntity.variationName.isNullOrEmpty().not()
                    && productEntity.simples?.firstOrNull()?.variationValue.isNullOrEmpty().not()

            // Variations show only when there is both a variation name and a value on the first
            // simple. For example, name Size with first simple M shows Size: and M. Later simples
            // are ignored.
            binding.tvCartProductOosItemVariationTitle.visibility =
                if (isVariationsAvailable) View.VISIBLE else View.GONE
            binding.tvCartProductOosItemVariationValue.visibility =
                if (isVariationsAvailable) View.VISIBLE else View.GONE

            if (isVariationsAvailable) {
                binding.tvCartProductOosItemVariationTitle.text = productEntity.variationName + ":"
                binding.tvCartProductOosItemVariationValue.text =
                    productEntity.simples?.get(0)?.variationValue
            }

            //set price and discount
            val isDiscounted =
                (productEntity.specialPrice?.toDouble() ?: 0.0) > 0

            // A special price above zero marks a discount, and null or 0 does not. For example,
            // specialPrice 79 with price 99 shows 79 as the new price and 99 struck through.
            // Without a discount, price fills the new-price view and the old price and badge are
            // hidden.
            binding.tvCartProductOosItemOldPrice.visibility =
                if (isDiscounted) View.VISIBLE else View.GONE
            binding.tvCartProductOosItemDiscountBadge.visibility =
                if (isDiscounted) View.VISIBLE else View.GONE

            if (isDiscounted) {
                productEntity.specialPrice?.let {
                    binding.tvCartProductOosItemNewPrice.setCurrency(it.toDouble())
                }
                productEntity.price?.let {
                    binding.tvCartProductOosItemOldPrice.setCurrency(it.toDouble())
                }
                //add strike through text to old price
                binding.tvCartProductOosItemOldPrice.paintFlags =
                    binding.tvCartProductOosItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                //update discount badge
                binding.tvCartProductOosItemDiscountBadge.bindProduct(productEntity, isDiscounted)
            } else {
                productEntity.price?.let {
                    binding.tvCartProductOosItemNewPrice.setCurrency(it.toDouble())
                }
            }

            // set express delivery logo
            val isShopFirst = productEntity.isShopFirst ?: false
            // A null isShopFirst counts as false and hides the express logo.
            binding.ivCardProductOosItemGaltetiaExpress.visibility =
                if (isShopFirst) View.VISIBLE else View.GONE

            //set free shipping text
            val showFreeShippingText = (productEntity.isEligibleForFreeShipping ?: false) &&
                    productEntity.eligibleForFreeShippingText.isNullOrEmpty().not()
            // The free-shipping text shows only when the flag is true and the text is non-empty.
            binding.tvCartProductOosFreeShipping.visibility =
                if (showFreeShippingText) View.VISIBLE else View.GONE
            if (showFreeShippingText) {
                binding.tvCartProductOosFreeShipping.text = productEntity.eligibleForFreeShippingText
            }

            // lazily create the shared image loader before loading the product image
            if (MiroImageLoader.instance == null) {
                // Checking again inside the class lock stops two threads from both creating the
                // shared loader.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                val request = ImageLoadRequest(productEntity.image)
                request.bindView(productImageView)
                // placeholderColor is set on ImageLoadRequest itself, not on this request, so it
                // applies to every request. It is set here before load is called.
                ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                request.load(productImageView)
            }
            // Clicks on the remove combo go to ActionClickListener action 0 with this holder as
            // owner, which opens the product through cartEventHandler.
            binding.llCartProductOosRemoveItemCombo.setOnClickListener(
                ActionClickListener(
                    0,
                    productEntity,
                    this
                )
            )
            // The divider is hidden under the last card only.
            binding.vCartProductOosDivider.visibility = if (lastItem) View.GONE else View.VISIBLE
        }
    }
}
