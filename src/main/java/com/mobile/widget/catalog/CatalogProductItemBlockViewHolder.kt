/*
 * Binds one catalog product card inside a RecyclerView list: it switches between a shimmer
 * skeleton and the real content, then fills the image, badges, name, prices, rating, shipping
 * note, sponsored label and cart controls from a ProductMultiple. bindProduct drives the work. It
 * stores the product in a shared field, applies the grid padding, then calls setupAddToCartButton
 * and finally bindProductVirtualStock. When the product has virtual stock, bindProductVirtualStock
 * runs the button setup a second time and its result wins. User actions (add to cart, wishlist
 * toggle, quantity change, sponsored tap) go to the nullable SeltaRiaView listener, so they do
 * nothing when it is null; the WidgetView overrides read and write the same isLoading flag that
 * bindProduct clears.
 */
package com.mobile.widget.catalog

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StringUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.badge.BadgeView
import com.mobile.components.bars.RatingBar
import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.listeners.setSafeOnClickListener
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.badges.Badge
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.products.addcartcomponent.AddCartView
import com.mobile.products.catalog.CatalogSponsorProductsLogic.SkeletonSponsorProduct
import com.zando.android.app.R
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import listeners.QuantityListener

/**
 * fullWidth picks the padding scheme and whether a product without sku is hidden with GONE or
 * INVISIBLE; allowsQuickAdd lets the in-stock path show the AddCartView quantity control instead
 * of a plain button.
 */
class CatalogProductItemBlockViewHolder(
    val mItemView: View,
    val listener: SeltaRiaView?,
    val fullWidth: Boolean,
    val allowsQuickAdd: Boolean
) : RecyclerView.ViewHolder(mItemView), WidgetView {

    /**
     * These four views are found once, when the holder is built; every other view is looked up
     * again with findViewById on each bind.
     */
    val skeletonLayout: ShimmerFrameLayout = mItemView.findViewById(R.id.catalog_product_item_skeleton)
    val contentLayout: ConstraintLayout = mItemView.findViewById(R.id.catalog_product_item)
    val favoriteIcon: AppCompatImageView = mItemView.findViewById(R.id.catalog_product_favorite_icon)
    val freeShippingText: TextView = mItemView.findViewById(R.id.catalog_product_free_shipping)

    /**
     * Starts true so a fresh holder counts as loading. bindProduct clears it, updateWidgetAt and
     * setWidgetVisible overwrite it, and isShowing returns it as is.
     */
    var isLoading = true
    /**
     * Set on every bindProduct call and read by the cart helpers and click lambdas; reading it
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var product: ProductMultiple


    fun bindProduct(position: Int, product: ProductMultiple, isSeltaRia: Boolean) {

        //Update shimmer so content is visible
        isLoading = false
        skeletonLayout.visibility = View.GONE
        // isLoading was set false just above, so this line always makes the content VISIBLE; the
        // sku-null branch further down may hide it again.
        contentLayout.visibility = if (!isLoading) View.VISIBLE else View.GONE

        //Apply padding
        applyItemPadding(position, fullWidth)

        // Must be stored before the helpers below run, because setupAddToCartButton and
        // bindProductVirtualStock read this field rather than a parameter.
        this.product = product

        // A product with a null sku gets no data bound at all; the card is only hidden, as the
        // else branch at the end shows.
        if (product.sku != null) {

            //Main image
            if (MiroImageLoader.instance == null) {
                // Double-checked creation: the second null check inside the class lock stops two
                // threads that both passed the outer check from each creating an instance.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                MiroImageLoader.ImageLoadRequest(product.imageUrl).apply {
                    bindView(itemView)
                    // Assigned on the ImageLoadRequest type, not on this request object, and
                    // before loadWithPlaceholder starts the load.
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    loadWithPlaceholder(
                        mItemView.findViewById<ImageView>(R.id.image_view),
                        mItemView.findViewById<ProgressBar>(R.id.image_loading_progress)
                    )
                }
            }

            //Campaign badge
            mItemView.findViewById<BadgeView>(R.id.view_catalog_badge_campaign)
                .bindBadge(product.badgeCatalog?.campaignBadge, 0)

            //Sold out block
            mItemView.findViewById<LinearLayoutCompat>(R.id.catalog_product_sold_out_block).visibility =
                if (product.isOutOfStock) View.VISIBLE else View.GONE

            //Add to cart && see details button
            val onBindCatalogProductItemClickListener: () -> Unit = {
                listener?.addToCart(product, showConfirmation = true)
            }
            // First button pass, with isVirtualStock false. bindProductVirtualStock may call it
            // again with the sold-out state of the virtual stock, replacing this text and
            // visibility.
            setupAddToCartButton(
                product.isOutOfStock, product.soldOutText, allowsQuickAdd, false, isSeltaRia,
                { onBindCatalogProductItemClickListener() }
            )

            //Favorite icon
            favoriteIcon.visibility = if (!product.isOutOfStock) View.VISIBLE else View.GONE
            // Filled heart when the product is already wishlisted, outline heart otherwise; the
            // icon is hidden anyway for out-of-stock products.
            val icon = if (product.isWishList) {
                ContextCompat.getDrawable(itemView.context, R.drawable.svg_favorite)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.svg_favorite_border)
            }
            favoriteIcon.setImageDrawable(icon)
            // bindingAdapterPosition is read when the tap happens, so the listener gets the card's
            // current position even after items above it move.
            favoriteIcon.setSafeOnClickListener { listener?.updateProductAt(bindingAdapterPosition, product, product.isWishList) }

            //Main badge
            val mainBadgeView = mItemView.findViewById<BadgeView>(R.id.view_catalog_badge_main)
            // Order of checks: a real main badge with text or images wins, then the generated
            // global-shipping badge, else the view is hidden. Both badge branches need the product
            // in stock, so out-of-stock cards never show a main badge.
            when {
                product.badgeCatalog != null &&
                    (!product.badgeCatalog?.mainBadge?.text.isNullOrEmpty() ||
                        product.badgeCatalog?.mainBadge?.images != null) &&
                    !product.isOutOfStock -> {
                    mainBadgeView.bindBadge(product.badgeCatalog?.mainBadge, 0)
                }
                product.isShopGlobal && !product.isOutOfStock -> {
                    // Show Global shipping fake badge.
                    val text = itemView.context.getString(R.string.global_shipping_without_period)
                    // The colour int is turned into a hex string; an opaque white 0xFFFFFFFF
                    // becomes "#ffffffff". Leading zeros are not padded.
                    val fontColor = "#" + Integer.toHexString(
                        ContextCompat.getColor(itemView.context, R.color.pkthemeWhite)
                    )
                    val backgroundColor = "#" + Integer.toHexString(
                        ContextCompat.getColor(itemView.context, R.color.pkthemeUniversesGlobal)
                    )
                    val badge = Badge(null, text, backgroundColor, fontColor)
                    mainBadgeView.bindBadge(badge, 0)
                }
                else -> {
                    mainBadgeView.visibility = View.GONE
                }
            }

            //Name
            mItemView.findViewById<TextView>(R.id.catalog_product_name).text =
                if (product.combinedName.isNullOrEmpty()) {
                    // combinedName wins; name is the fallback when combinedName is null or empty.
                    product.name
                }
                else product.combinedName

            //Price && Discount
            val priceText = mItemView.findViewById<TextView>(R.id.catalog_product_price)
            val crossedPriceText = mItemView.findViewById<TextView>(R.id.catalog_product_crossed_price)
            val discountText = mItemView.findViewById<DiscountBadgeTextView>(R.id.catalog_product_discount_percentage)
            val discountBlock = mItemView.findViewById<LinearLayoutCompat>(R.id.catalog_discount_block)
            // SeltaRia cards hide the percentage but still show the regular price struck through;
            // discounted cards show the percentage and a struck old price; any other card hides
            // both.
            when {
                isSeltaRia -> {
                    discountText.visibility = View.GONE
                    discountBlock.visibility = View.VISIBLE
                    crossedPriceText.setCurrency(product.price)
                    // The strike-through flag is OR'ed onto the existing paint flags; the branch
                    // without a discount hides the block instead of touching the flag.
                    crossedPriceText.paintFlags  =
                        crossedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                product.hasDiscount() -> {
                    discountBlock.visibility = View.VISIBLE
                    discountText.setText(product)
                    // Always true, so the small discount style is the one applied
                    val isSmallDiscountStyle: Boolean? = true
                    if (isSmallDiscountStyle == true) {
                        discountText.setTextAppearance(R.style.TextMedium_Small_Discount)
                    } else {
                        discountText.setTextAppearance(R.style.TextMedium_Medium_Discount_Orange)
                    }
                    discountText.visibility = View.VISIBLE
                    // An old price interval, when present, is shown crossed out instead of the
                    // single regular price.
                    if (product.oldPriceInterval == null) {
                        crossedPriceText.setCurrency(product.price)
                    } else {
                        crossedPriceText.setCurrency(product.oldPriceInterval)
                    }
                    crossedPriceText.paintFlags =
                        crossedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                else -> {
                    discountBlock.visibility = View.GONE
                    discountText.visibility = View.GONE
                }
            }

            when {
                // Main price: in SeltaRia mode a non-empty placeholder text wins. Without an
                // interval, the special price shows when discounted and the regular price
                // otherwise. A price interval is shown whenever it exists.
                isSeltaRia && !product.pricePlaceholder.isNullOrEmpty() -> {
                    priceText.text = product.pricePlaceholder
                }
                product.priceInterval == null -> {
                    priceText.setCurrency(if (product.hasDiscount()) product.specialPrice else product.price)
                }
                else -> {
                    priceText.setCurrency(product.priceInterval)
                }
            }

            // Ratings appear only for an average above zero; a product with 0 ratings shows no
            // stars and no count.
            if (product.avgRating > 0) {
                //Rating
                mItemView.findViewById<RatingBar>(R.id.catalog_product_rating_value)
                    .rating = product.avgRating.toFloat()
                //Rating count
                mItemView.findViewById<TextView>(R.id.catalog_product_ratings_count)
                    .setFormattedText(R.string.ph_parenthesis, product.totalRatings)
                //Rating container
                mItemView.findViewById<LinearLayoutCompat>(R.id.catalog_product_ratings_block).visibility =
                    View.VISIBLE
            } else {
                mItemView.findViewById<LinearLayoutCompat>(R.id.catalog_product_ratings_block)
                    .visibility = View.GONE
            }

            //Express badge
            mItemView.findViewById<AppCompatImageView>(R.id.catalog_galtetia_express_badge).visibility =
                if (product.isShopFirst) View.VISIBLE else View.GONE

            // Both strings are merged through a format resource and the result is parsed as HTML
            // before display.
            if (product.isFreeShippingEligible) {
                freeShippingText.text = StringUtils.fromHtmlText(freeShippingText.context.getString(
                    R.string.ph_first_space_second_bold,
                    itemView.context.getString(R.string.eligible_for),
                    itemView.context.getString(R.string.free_shipping)))
                freeShippingText.visibility = View.VISIBLE
            } else {
                freeShippingText.visibility = View.GONE

            }

            //Sponsored Label
            val sponsoredBlockView =
                mItemView.findViewById<LinearLayoutCompat>(R.id.catalog_product_sponsored_block)
            // The is-check smart-casts product to ProductSponsored so adInfo can be read; a label
            // with null or empty adInfo stays hidden.
            val showSponsoredLabel =
                product is ProductSponsored && !product.adInfo.isNullOrEmpty()
            sponsoredBlockView.visibility = if (showSponsoredLabel) View.VISIBLE else View.GONE
            if (showSponsoredLabel) {
                // Tapping the label only asks the listener to show progress; it does not add to
                // cart.
                sponsoredBlockView.setOnClickListener {
                    listener?.showProgress()
                }
            }

            // Skeleton sponsor placeholders get no whole-card click; real products add to cart
            // with confirmation when tapped.
            if (product !is SkeletonSponsorProduct) {
                itemView.setOnClickListener {
                    onBindCatalogProductItemClickListener()
                }
            }

            // Runs last so its virtual-stock button setup replaces the one done above.
            bindProductVirtualStock(
                allowsQuickAdd, product.isOutOfStock, product.soldOutText,
                { onBindCatalogProductItemClickListener() }, isSeltaRia
            )
        } else {
            if (!fullWidth) {
                contentLayout.visibility = View.INVISIBLE
            }
            else {
                contentLayout.visibility = View.GONE
            }
        }

    }

    /**
     * Shows the items-left bar and sold-out overlay when the product has virtual stock, and sets
     * whether the whole card is clickable.
     */
    private fun bindProductVirtualStock(
        isQuickAddToCart: Boolean,
        isOutOfStock: Boolean,
        outOfStockText: String?,
        onAddToCartClickListener: () -> Unit,
        isSeltaRia: Boolean
    ) {

        val mlpViewGroup = mItemView.findViewById<Group>(R.id.group_mlp)
        val progressBar = mItemView.findViewById<ProgressBar>(R.id.items_sold_progress)
        val progressText = mItemView.findViewById<TextView>(R.id.items_sold_text)
        val outOfStockOverlay = mItemView.findViewById<View>(R.id.out_of_stock_overlay)

        //Progress bar
        if (product.virtualStock != null) {
            // Missing counts become 0. For example 30 sold of 40 gives 10 left, so allSold is
            // false; 10 is not above 40 × 0.25 = 10.0, so the orange bar is used. With both counts
            // at 0, allSold is true.
            val itemsSold = product.virtualStock.itemsSold?: 0
            val totalItems = product.virtualStock.startStock?: 0
            // Only exact equality of sold and start stock counts as sold out.
            val allSold = itemsSold == totalItems
            val unsoldItems = totalItems - itemsSold
            val isVisible = !allSold

            mlpViewGroup.visibility = if (isVisible) View.VISIBLE else View.GONE

            progressBar.max = totalItems
            // The bar fills with the items remaining, not the items sold.
            progressBar.progress = unsoldItems

            progressBar.progressDrawable = if (unsoldItems > totalItems * 0.25) {
                ContextCompat.getDrawable(itemView.context, R.drawable.items_sold_progress_yellow)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.items_sold_progress_orange)
            }

            // The plural form is chosen by, and formatted with, the number of items left.
            val quantityString = mItemView.context.resources.getQuantityString(
                R.plurals.itemsLeft, unsoldItems, unsoldItems)

            progressText.text = quantityString

            // Text "ADD TO CART" or "OUT OF STOCK"
            setupAddToCartButton(
                allSold,
                outOfStockText,
                isQuickAddToCart,
                true,
                isSeltaRia,
                onAddToCartClickListener
            )

            favoriteIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    
            // if all sold hide the MLP logo and show oos overlay
            outOfStockOverlay.visibility = if (allSold) View.VISIBLE else View.GONE
            // With virtual stock the card is clickable only while items remain; without it,
            // clickability follows the product's own out-of-stock flag.
            itemView.isClickable = isVisible
        } else {
            mlpViewGroup.visibility = View.GONE
            outOfStockOverlay.visibility = View.GONE
            itemView.isClickable = !isOutOfStock
        }
    }

    /**
     * Sets the label, enabled state and visibility of the add-to-cart button, the see-details
     * button and the quantity control. Its result depends on the mode (SeltaRia, in stock, out of
     * stock) and on whether quick add or virtual stock applies.
     */
    fun setupAddToCartButton(
        isOutOfStock: Boolean,
        outOfStockText: String?,
        isQuickAddToCart: Boolean,
        isVirtualStock: Boolean,
        isSeltaRia: Boolean,
        onAddToCartClickListener: () -> Unit
    ) {
        val addToCartButton: TextView = mItemView.findViewById(R.id.add_to_cart_button)
        val addCartView: AddCartView = mItemView.findViewById(R.id.add_cart_view)
        val seeDetailsButton: Button = mItemView.findViewById(R.id.see_details_button)

        // Hidden first so that only the SeltaRia in-stock branch shows it.
        seeDetailsButton.visibility = View.GONE
        addToCartButton.isEnabled = !isOutOfStock

        // A non-empty custom sold-out text replaces the default out-of-stock string.
        if (isOutOfStock) {
            if (!outOfStockText.isNullOrEmpty()) {
                addToCartButton.text = outOfStockText
            } else {
                addToCartButton.setText(R.string.product_outof_stock)
            }
        } else {
            addToCartButton.setText(R.string.add_to_shopping_cart)
        }

        //Flash sales special logic
        when {
            // SeltaRia cards never show the quantity control. When in stock they swap the add
            // button for see-details, which adds to cart through the same bindProduct lambda.
            isSeltaRia -> {
                addCartView.visibility = View.GONE
                when {
                    isOutOfStock -> {
                        addToCartButton.visibility =
                            if (isVirtualStock || isQuickAddToCart)
                                View.VISIBLE
                            else View.GONE
                    }
                    else -> {
                        addToCartButton.visibility = View.GONE
                        seeDetailsButton.visibility = View.VISIBLE
                        if (product !is SkeletonSponsorProduct) {
                            seeDetailsButton.setOnClickListener {
                                onAddToCartClickListener()
                            }
                        }
                    }
                }
            }
            !isOutOfStock -> {
                addToCartButton.setOnClickListener {
                    listener?.showProductAdded(product, true)
                }
                // Sums the cart quantity over all simples, e.g. 1 and 2 give 3. maxQuantityReached
                // keeps only the value from the last simple in the loop.
                if (isQuickAddToCart) {
                    //Get product quantity and maxQuantity from the cart of each simple
                    val productMultiple = product
                    var maxQuantityReached = false
                    var quantityInCart = 0

                    if (productMultiple.simples != null) {
                        for (simple in productMultiple.simples) {
                            quantityInCart += simple.cart.quantity
                            maxQuantityReached = simple.cart.hasMaxQuantity
                        }
                    }

                    // Nothing in the cart yet shows the plain button; any quantity above zero
                    // shows the quantity control instead.
                    if (quantityInCart == 0) {
                        addToCartButton.visibility = View.VISIBLE
                        addCartView.visibility = View.GONE
                    } else {
                        addCartView.setQuantity(quantityInCart, maxQuantityReached)
                        addToCartButton.visibility = View.GONE

                        val wasAddCartViewVisible = addCartView.visibility == View.VISIBLE
                        if (!wasAddCartViewVisible) {
                            addCartView.visibility = View.VISIBLE
                        }

                        // Both listeners go through onCartQuantityChanged; the add path passes
                        // true and the remove path false as mustAddToCart.
                        addCartView.setOnAddCartListener(object: QuantityListener {
                            override fun onQuantityChanged(newQuantity: Int) {
                                onCartQuantityChanged(newQuantity, true)
                            }
                        })

                        addCartView.setOnRemoveFromCartListener(object: QuantityListener {
                            override fun onQuantityChanged(newQuantity: Int) {
                                onCartQuantityChanged(newQuantity, false)
                            }
                        })
                    }
                } else {
                    // Without quick add, an in-stock card shows the button only in virtual-stock
                    // mode.
                    addToCartButton.visibility =
                        if (isVirtualStock)
                            View.VISIBLE
                        else View.GONE
                    addCartView.visibility = View.GONE
                }
            }
            else -> {
                // Out of stock outside SeltaRia: the disabled, relabelled button stays visible
                // only for virtual stock or quick add.
                addToCartButton.visibility =
                    if (isVirtualStock || isQuickAddToCart)
                        View.VISIBLE
                    else View.GONE
            }
        }
    }

    /**
     * Hides the quantity control's progress bar only for products with variations and more than
     * one simple, then tells the listener to add or remove the stored product.
     */
    fun onCartQuantityChanged(newQuantity: Int, mustAddToCart: Boolean) {
        val addCartView = mItemView.findViewById<AddCartView>(R.id.add_cart_view)

        if (!product.variationsAvailable.isNullOrEmpty()) {

            if (product.simples.size > 1) {
                addCartView.hideProgressBar()
            }
        }

        listener?.showProductAdded(product, mustAddToCart)
    }

    override fun hideWidget() {
        //no-op
    }

    /**
     * Switches between skeleton and content according to the loading flag and reapplies the
     * padding. The content view is looked up again by the same id as contentLayout.
     */
    override fun updateWidgetAt(position: Int, isLoading: Boolean) {
        this.isLoading = isLoading
        skeletonLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        mItemView.findViewById<ConstraintLayout>(R.id.catalog_product_item).visibility =
            if (!isLoading) View.VISIBLE else View.GONE

        //Apply padding
        applyItemPadding(position, fullWidth)
    }

    /**
     * Only the flag changes here; no view visibility is touched.
     */
    override fun setWidgetVisible(isVisible: Boolean) {
        isLoading = isVisible
    }

    override fun isShowing(): Boolean {
        return isLoading
    }
    
    /**
     * sideMargin is a fraction of the screen width; for example 0.04 × 1080 px gives 43.
     * Full-width cards get that margin on both sides. In the two-column grid, even positions get
     * margin plus spacing at the start and spacing at the end, while odd positions get 0 at the
     * start and margin plus spacing at the end.
     */
    fun applyItemPadding(position: Int, fullWidth: Boolean) {
        // distance that the view will have from the screen limit, from the offset percentage
        val sideMargin = itemView.context.let {
            val widgetLeftRightOffsetPercentage = TypedValue()

            // The resource is read as a raw TypedValue with references resolved, so it must hold a
            // float value for .float to be meaningful.
            it.resources.getValue(R.dimen.home_offset_percentage, widgetLeftRightOffsetPercentage, true)

            (widgetLeftRightOffsetPercentage.float * DeviceInfoHelper.getScreenWidth(it)).toInt()
        }

        val spacing = itemView.context.resources.getDimension(R.dimen.dimen_8dp).toInt()

        if (fullWidth) {
            // Uses left/right padding, while the grid branches use start/end padding, which flips
            // in right-to-left layouts.
            itemView.setPadding(sideMargin, itemView.paddingTop, sideMargin, itemView.paddingBottom)
        } else if (position and 1 == 0) {
            itemView.setPaddingRelative(
                spacing + sideMargin,
                itemView.paddingTop,
                spacing,
                itemView.paddingBottom
            )
        } else {
            itemView.setPaddingRelative(
                0,
                itemView.paddingTop,
                sideMargin + spacing,
                itemView.paddingBottom
            )
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
