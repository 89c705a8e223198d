/*
 * Fills the cart's RecyclerView rows from a list of (WidgetSection, CartViewType) pairs.
 * getItemViewType hands each row's typeId to onCreateViewHolder, which turns it back into a
 * CartViewType and inflates either the in-stock or the out-of-stock layout. onBindViewHolder then
 * picks its branch by the holder's class and writes the section's cartProduct into that holder's
 * views. When a cartProduct is present, both branches set the visibility of each optional view on
 * every bind, showing or hiding it, so a recycled holder does not carry one product's seller,
 * variation or discount views over to the next. The CatalogView given to the constructor is passed
 * to every holder it creates.
 */
package app.cart2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.view.CartCrossSellViewHolder
import app.cart.view.CartItemViewHolder
import app.cart.view.CartSkuAddListener
import app.cart.view.CartSkuUpdateListener
import app.cart.view.MultiActionClickListener
import app.catalog2.CartViewType
import app.catalog2.CatalogView
import app.catalog2.SectionDiffCallback
import app.databinding.CartProductItemBinding
import app.databinding.CartProductOosItemBinding
import app.ui.click2.ActionClickListener
import com.google.android.material.snackbar.a_2
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.CartQuantity
import com.zando.android.app.R

/**
 * Binds two row kinds. FirstProduct rows use CartCrossSellViewHolder with quantity controls, and
 * FirstOutOfStockProduct rows use CartItemViewHolder with only a remove action. Diffing goes through
 * SectionDiffCallback.
 */
class CartAdapter(cartEventHandler: CatalogView) :
    ListAdapter<Pair<WidgetSection, CartViewType>, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    /**
     * Kept so onCreateViewHolder can pass the same handler to each holder it builds.
     */
    val eventHandler: CatalogView = cartEventHandler

    /**
     * The id comes from the row's CartViewType and is turned back into a type in
     * onCreateViewHolder. Every typeId must therefore map to FirstProduct or FirstOutOfStockProduct there.
     */
    override fun getItemViewType(i: Int): Int {
        return getItem(i).second.typeId
    }

    /**
     * The branch is chosen by the holder's runtime class, not by the view type id, so it relies on
     * onCreateViewHolder pairing FirstProduct with CartCrossSellViewHolder and
     * FirstOutOfStockProduct with CartItemViewHolder. A holder of any other class is left
     * untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val cartQuantity: CartQuantity?
        if (holder is CartCrossSellViewHolder) {
            if (getItem(i) != null) {
                val data = getItem(i)
                val crossSellHolder: CartCrossSellViewHolder = holder

                val widgetItem = data.first

                val cartProduct = widgetItem.cartProduct

                // Each bind starts the holder with loading off, whatever state it had when it was
                // last bound.
                crossSellHolder.setLoading(false)

                // The header row shows only for a non-null, non-empty section title, so a title of
                // "" hides it just as null does.
                var hasTitle = !widgetItem.title.isNullOrEmpty()
                crossSellHolder.view.llCartProductListHeader.visibility = if(hasTitle) View.VISIBLE else View.GONE
                if (hasTitle)
                    crossSellHolder.view.tvCartProductListHeader.text = widgetItem.title


                // With no cartProduct, only the header and the click listeners below are set, and
                // the product views keep whatever a previous bind left in them.
                if (cartProduct != null) {
                    crossSellHolder.view.tvCartProductItemName.text = cartProduct.name
                    crossSellHolder.view.tvCartProductRemoveItem.text = cartProduct.removeItem?.cta

                    // hasTitle is reused here as the seller flag. It needs a sellerEntity whose
                    // name is non-empty, and then the label is shown with a colon appended next to
                    // the name.
                    hasTitle =
                        cartProduct.sellerEntity != null &&
                        !cartProduct.sellerEntity!!.name.isNullOrEmpty()
                    crossSellHolder.view.tvCartProductItemSellerTitle.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    crossSellHolder.view.tvCartProductItemSellerValue.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle) {
                        crossSellHolder.view.tvCartProductItemSellerTitle.text =
                            cartProduct.sellerEntity?.sellerLabel + ':'
                        crossSellHolder.view.tvCartProductItemSellerValue.text = cartProduct.sellerEntity?.name
                    }

                    var hasVariation: Boolean
                    // Both parts are required: a non-empty variationName and a non-empty
                    // variationValue on the first simple. A null or empty simples list makes the
                    // second check null-or-empty and hides both views.
                    hasVariation =
                        !cartProduct.variationName.isNullOrEmpty() &&
                        !cartProduct.simples?.firstOrNull()?.variationValue.isNullOrEmpty()
                    crossSellHolder.view.tvCartProductItemVariationTitle.visibility =
                        if(hasVariation) View.VISIBLE else View.GONE
                    crossSellHolder.view.tvCartProductItemVariationValue.visibility =
                        if(hasVariation) View.VISIBLE else View.GONE
                    if (hasVariation) {
                        crossSellHolder.view.tvCartProductItemVariationTitle.text =
                            cartProduct.variationName + ":"
                        // hasVariation already proved that simples has a first element, so get(0)
                        // reads the same simple the check used.
                        crossSellHolder.view.tvCartProductItemVariationValue.text =
                            cartProduct.simples?.get(0)?.variationValue
                    }

                    // hasTitle now means a discount is shown: specialPrice must exist and convert
                    // to more than 0.0. For example, specialPrice 79.9 with price 99.9 puts 79.9
                    // in the new-price view and 99.9 struck through in the old-price view. A
                    // specialPrice of 0 fails the check, so only price is shown, in the new-price
                    // view.
                    hasTitle =
                        cartProduct.specialPrice != null &&
                        cartProduct.specialPrice!!.toDouble() > 0.0
                    crossSellHolder.view.tvCartProductItemOldPrice.visibility =
                        if(hasTitle) View.VISIBLE else View.GONE
                    crossSellHolder.view.tvCartProductItemDiscountBadge.visibility =
                        if(hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle) {
                        cartProduct.specialPrice?.toDouble()?.let {
                            crossSellHolder.view.tvCartProductItemNewPrice.setCurrency(it)
                        }

                        cartProduct.price?.toDouble()?.let {
                            crossSellHolder.view.tvCartProductItemOldPrice.setCurrency(it)
                        }
                        // The strike-through flag is OR-ed onto the existing paint flags, so other
                        // flags already on the old-price view are kept.
                        crossSellHolder.view.tvCartProductItemOldPrice.paintFlags =
                            crossSellHolder.view.tvCartProductItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        // hasTitle is always true at this point, because this call sits inside the
                        // discount branch.
                        crossSellHolder.view.tvCartProductItemDiscountBadge.bindProduct(cartProduct, hasTitle)
                    } else {
                        // configure price tag
                        cartProduct.price?.toDouble()?.let {
                            crossSellHolder.view.tvCartProductItemNewPrice.setCurrency(it)
                        }
                    }

                    // stock info
                    crossSellHolder.view.tvCartStockInfo
                        .setStockInfo(cartProduct.simples?.firstOrNull()?.stockInfo)

                    // handle feature for express item
                    hasTitle = cartProduct.isShopFirst == true
                    crossSellHolder.view.ivCardProductItemGaltetiaExpress.visibility = if(hasTitle) View.VISIBLE else View.GONE

                    // handle free shipping feature
                    hasTitle =
                        cartProduct.isEligibleForFreeShipping == true &&
                        !cartProduct.eligibleForFreeShippingText.isNullOrEmpty()
                    crossSellHolder.view.tvCartProductFreeShipping.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle) {
                        crossSellHolder.view.tvCartProductFreeShipping.text = cartProduct.eligibleForFreeShippingText
                    }

                    // quantity
                    cartQuantity =
                        if (cartProduct.cart != null) {
                            cartProduct.cart
                        } else if (cartProduct.simples?.firstOrNull() != null) {
                            cartProduct.simples!![0].cart
                        } else {
                            null
                        }
                    crossSellHolder.view.atvcAddCartView.visibility =
                        if (cartQuantity != null) View.VISIBLE else View.GONE
                    if (cartQuantity != null) {
                        // The quantity control's floor is set to 1 before the current quantity is
                        // applied, together with the flag from hasMaxQuantity.
                        crossSellHolder.view.atvcAddCartView.minQuantity = 1
                        crossSellHolder.view.atvcAddCartView.setQuantity(
                            cartQuantity.quantity,
                            cartQuantity.hasMaxQuantity
                        )
                    }

                    // cross sell
                    crossSellHolder.bindCrossSell(cartProduct)

                    // lazily create the shared image loader
                    if (MiroImageLoader.instance == null) {
                        // The null check is repeated inside the lock so that a thread which waited
                        // on the lock does not create a second loader after another thread has
                        // already done so.
                        synchronized(MiroImageLoader::class.java) {
                            if (MiroImageLoader.instance == null) {
                                MiroImageLoader.instance = MiroImageLoader()
                            }
                        }
                    }
                    // Once the block above has run, instance is non-null here unless other code
                    // clears it in between.
                    if (MiroImageLoader.instance != null) {
                        val request = MiroImageLoader.ImageLoadRequest(cartProduct.image)
                        request.bindView(crossSellHolder.view.ivCartProductItemImage)
                        // placeholderColor is read through the request class rather than this
                        // request, so the value is shared by every ImageLoadRequest. It is
                        // assigned before load is called.
                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                        request.load(crossSellHolder.view.ivCartProductItemImage)
                    }

                }

                // The listeners are attached outside the cartProduct check, so they are set even
                // for rows without a product. Each one gets this row's holder and WidgetSection.
                crossSellHolder.view.clCartProductItemCard.setOnClickListener(
                    ActionClickListener(
                        1,
                        crossSellHolder,
                        widgetItem
                    )
                )
                crossSellHolder.view.llCartProductRemoveItemCombo.setOnClickListener(
                    a_2(
                        1,
                        widgetItem,
                        crossSellHolder
                    )
                )
                // Adding and removing through the quantity control go to separate listeners, and
                // both are built from the same holder and section.
                crossSellHolder.view.atvcAddCartView.setOnAddCartListener(CartSkuAddListener(crossSellHolder, widgetItem))
                crossSellHolder.view.atvcAddCartView.setOnRemoveFromCartListener(
                    CartSkuUpdateListener(crossSellHolder, widgetItem)
                )
            }
        } else if (holder is CartItemViewHolder) {
            // The out-of-stock branch repeats the header, name, seller, variation, price, express
            // and free-shipping logic of the branch above, with the same conditions. It has no
            // stock info, quantity control or cross-sell, and its only action is the remove combo.
            val data = getItem(i)
            if (data != null) {
                val product :WidgetSection = data.first
                val itemHolder: CartItemViewHolder = holder
                val cartProduct = product.cartProduct


                // handle cart section title and info
                var hasTitle = !product.title.isNullOrEmpty()
                itemHolder.binding.llCartProductListHeader.visibility = if (hasTitle) View.VISIBLE else View.GONE
                if (hasTitle)
                    itemHolder.binding.tvCartProductListHeader.text = product.title

                if (cartProduct != null) {
                    itemHolder.binding.tvCartProductOosItemName.text = cartProduct.name
                    itemHolder.binding.tvCartProductOosRemoveItem.text = cartProduct.removeItem?.cta

                    // The sold-out text is only written when it is non-empty. Otherwise the button
                    // keeps the text it already had, from the layout or from an earlier bind of
                    // this holder.
                    if (!cartProduct.soldOutText.isNullOrEmpty()) {
                        itemHolder.binding.btnCartProductOosSoldOut.text = cartProduct.soldOutText
                    }

                    hasTitle =
                        cartProduct.sellerEntity != null &&
                        !cartProduct.sellerEntity!!.name.isNullOrEmpty()
                    itemHolder.binding.tvCartProductOosItemSellerTitle.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    itemHolder.binding.tvCartProductOosItemSellerValue.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle) {
                        itemHolder.binding.tvCartProductOosItemSellerTitle.text =
                            cartProduct.sellerEntity?.sellerLabel + ':'
                        itemHolder.binding.tvCartProductOosItemSellerValue.text = cartProduct.sellerEntity?.name
                    }

                    var hasVariation: Boolean
                    hasVariation =
                        !cartProduct.variationName.isNullOrEmpty() &&
                        !cartProduct.simples?.firstOrNull()?.variationValue.isNullOrEmpty()
                    itemHolder.binding.tvCartProductOosItemVariationTitle.visibility = if(hasVariation) View.VISIBLE else View.GONE
                    itemHolder.binding.tvCartProductOosItemVariationValue.visibility = if(hasVariation) View.VISIBLE else View.GONE
                    if (hasVariation) {
                        itemHolder.binding.tvCartProductOosItemVariationTitle.text =
                            cartProduct.variationName + ":"
                        itemHolder.binding.tvCartProductOosItemVariationValue.text =
                            cartProduct.simples?.get(0)?.variationValue
                    }

                    // handle price
                    hasTitle =
                        cartProduct.specialPrice != null &&
                        cartProduct.specialPrice!!.toDouble() > 0.0
                    // As in the in-stock branch, a specialPrice above 0.0 shows the struck-through
                    // old price and the badge. Otherwise only price is shown, in the new-price
                    // view.
                    itemHolder.binding.tvCartProductOosItemOldPrice.visibility = if (hasTitle) View.VISIBLE else View.GONE
                    itemHolder.binding.tvCartProductOosItemDiscountBadge.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle) {
                        cartProduct.specialPrice?.toDouble()?.let {
                            itemHolder.binding.tvCartProductOosItemNewPrice.setCurrency(it)
                        }

                        cartProduct.price?.toDouble()?.let {
                            itemHolder.binding.tvCartProductOosItemOldPrice.setCurrency(it)
                        }
                        itemHolder.binding.tvCartProductOosItemOldPrice.paintFlags =
                            itemHolder.binding.tvCartProductOosItemOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        itemHolder.binding.tvCartProductOosItemDiscountBadge.bindProduct(cartProduct, hasTitle)
                    } else {
                        // configure price tag
                        cartProduct.price?.toDouble()?.let {
                            itemHolder.binding.tvCartProductOosItemNewPrice.setCurrency(it)
                        }
                    }


                    // handle feature for express item
                    hasTitle = cartProduct.isShopFirst == true
                    itemHolder.binding.ivCardProductOosItemGaltetiaExpress.visibility = if(hasTitle) View.VISIBLE else View.GONE

                    // handle free shipping feature
                    hasTitle =
                        cartProduct.isEligibleForFreeShipping == true &&
                        !cartProduct.eligibleForFreeShippingText.isNullOrEmpty()
                    itemHolder.binding.tvCartProductOosFreeShipping.visibility = if(hasTitle) View.VISIBLE else View.GONE
                    if (hasTitle) {
                        itemHolder.binding.tvCartProductOosFreeShipping.text =
                            cartProduct.eligibleForFreeShippingText
                    }

                    // lazily create the shared image loader
                    if (MiroImageLoader.instance == null) {
                        synchronized(MiroImageLoader::class.java) {
                            if (MiroImageLoader.instance == null) {
                                MiroImageLoader.instance = MiroImageLoader()
                            }
                        }
                    }
                    // This is the same shared-loader path as the in-stock branch, loading
                    // cartProduct.image into the out-of-stock image view.
                    if (MiroImageLoader.instance != null) {
                        val request = MiroImageLoader.ImageLoadRequest(cartProduct.image)
                        request.bindView(itemHolder.binding.ivCartProductOosItemImage)
                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                        request.load(itemHolder.binding.ivCartProductOosItemImage)
                    }
                }

                // This listener is attached for every out-of-stock row, including rows whose
                // cartProduct is null.
                itemHolder.binding.llCartProductOosRemoveItemCombo.setOnClickListener(
                    MultiActionClickListener(
                        0,
                        product,
                        itemHolder
                    )
                )
            }
        }
    }


    /**
     * i is the typeId produced by getItemViewType, and the factory maps it back to a CartViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewType = CartViewType.CartViewTypeFactory.fromTypeId(i)
        if (viewType is CartViewType.FirstProduct) {
            val binding = CartProductItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return CartCrossSellViewHolder(binding, eventHandler)
        } else if (viewType is CartViewType.FirstOutOfStockProduct) {
            val binding =
                CartProductOosItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return CartItemViewHolder(binding, eventHandler)
        } else {
            // A type other than FirstProduct or FirstOutOfStockProduct has no layout to inflate.
            throw IllegalArgumentException("Unknown ViewType")
        }

    }


}
