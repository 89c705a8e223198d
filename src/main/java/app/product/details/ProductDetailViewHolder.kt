/*
 * Binds the product detail header block inside a RecyclerView row, first as a loading skeleton,
 * then from a light preview, then from the complete product. showLoading and showProductPreview
 * share the showingSkeleton flag to switch between the skeleton and the content container. Both
 * binding paths set wishListed before updateFavoriteIcon reads it. Both also run
 * DiscountTextHelper before updatePriceBlockVisibility, which only reads the visibilities those
 * helpers leave behind. The full bind also adds brand and similar-product links, stock state,
 * badges, shipping text, a flash sale countdown and a virtual stock bar, and passes this holder to
 * each span and click listener it creates.
 */
package app.product.details

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import databinding.ProductDetailsBlockBinding as ProductDetailBinding
import app.filters.ui.SwitchingClickListener
import app.cart.view.MultiActionClickListener
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import countdown.CountdownConfig
import hexcodec.ViewUtils
import app.util.AppUtils.Companion.toCountdownModel
import pricing.DiscountTextHelper

import com.mobile.newFramework.objects.product.Brand
import com.mobile.newFramework.objects.product.badges.Badge
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.zando.android.app.R

class ProductDetailViewHolder(
    val binding: ProductDetailBinding,
    listener: ProductListeners
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    val listener: ProductActionListener = listener

    init {
        ViewUtils.prepare(binding.root)
    }

    /**
     * Starts true, so a freshly created holder shows the skeleton until showLoading(false) or a
     * valid preview turns it off.
     */
    var showingSkeleton = true
    /**
     * Favourite state read by updateFavoriteIcon; each bind path sets it from its source before
     * redrawing the icon.
     */
    var wishListed = false

    /**
     * Keeps the skeleton and content containers mutually exclusive, so exactly one of them is
     * visible at a time.
     */
    override fun showLoading(show: Boolean) {
        showingSkeleton = show
        binding.skeletonContainer.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    @SuppressLint("VisibleForTests")
    override fun showProductPreview(productPreview: ProductPreview) {
        // An invalid preview leaves the view untouched, so the skeleton stays up until full
        // details arrive.
        if (productPreview.isValid()) {
            showingSkeleton = false
            binding.skeletonContainer.root.visibility = if (showingSkeleton) View.VISIBLE else View.GONE
            binding.contentContainer.visibility = if (showingSkeleton) View.GONE else View.VISIBLE

            binding.tvProductBrandTitle.text = productPreview.name
            wishListed = productPreview.isFavoriteProduct
            // Builds a ProductComplete from the preview because bindRating only accepts that type.
            // Missing fields default to an empty sku and 0 or 0.0 prices and discount.
            val product = ProductComplete().apply {
                sku = productPreview.sku ?: ""
                name = productPreview.name
                brand = Brand().apply { name = productPreview.brand }
                maxSavingPercentage = productPreview.discountPercentage ?: 0
                price = productPreview.price ?: 0.0
                priceConverted = productPreview.priceConverted ?: 0.0
                specialPrice = productPreview.specialPrice ?: 0.0
                specialPriceConverted = productPreview.specialPriceConverted ?: 0.0
                imageUrl = productPreview.image
                reviewsSummary = productPreview.reviewsSummary
                isShopGlobal = productPreview.isShopGlobal
                imagesCount = productPreview.imagesCount
            }
            bindRating(product)
            updateFavoriteIcon()

            val productRegular = ProductPreview.Factory.toProductRegular(productPreview)

            DiscountTextHelper.bindPriceBlock(productRegular, binding.tvPdvPriceBlockHolder, binding.tvProductPrice)

            val maxSaving = ProductPreview.Factory.toProductRegular(productPreview)
            DiscountTextHelper.bindDiscountBadge(maxSaving.hasDiscount(), maxSaving.maxSavingPercentage, binding.tvPdvSavingPercentageBlockHolder)

            // Must run after the DiscountTextHelper calls, because it decides from the
            // visibilities they set.
            updatePriceBlockVisibility()
        }
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        // Animates every visibility and text change made below within the content container, so
        // the switch from preview data to full data is animated.
        TransitionManager.beginDelayedTransition(binding.contentContainer)
        wishListed = productComplete.isWishList
        binding.tvProductBrandTitle.text = productComplete.name
        bindRating(productComplete)
        updateFavoriteIcon()

        val category = productComplete.category
        val brand = productComplete.brand

        var linkBuilder = SpannableStringBuilder()

        // Brand link and similar products link
        if (brand != null && !brand.name.isNullOrEmpty()) {
            // For a label "Brand" (5 chars) the text is "Brand: Nike"; index 5 + 2 = 7 skips
            // "Brand:" and the space, so only "Nike" is clickable and coloured.
            linkBuilder = SpannableStringBuilder(createLinkSpan(
                    binding.root.context.getString(R.string.pdv_brand) + ":",
                    brand.name ?: "",
                    binding.root.context.getString(R.string.pdv_brand).length + 2,
                    BrandSpan(this, brand)
            ))
        }

        // The similar-products link needs both a category name and a brand name; a category
        // without a brand adds nothing.
        if (category != null && !category.name.isNullOrEmpty()) {
            if (brand != null && !brand.name.isNullOrEmpty()) {
                val similarProductsSpan = CategorySpan(this, category, brand)
                // Index 0 makes the whole "<similar products> <brand>" text clickable. It is
                // appended after " | " to the brand link, which is always present when this runs.
                linkBuilder.append(" | ").append(createLinkSpan(
                        binding.root.context.getString(R.string.pdv_similar_products),
                        brand.name ?: "",
                        0,
                        similarProductsSpan
                ))
            }
        }

        binding.tvProductBrandBack.text = linkBuilder
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the
        // links only render as coloured text.
        binding.tvProductBrandBack.movementMethod = LinkMovementMethod.getInstance()
        DiscountTextHelper.bindPriceBlock(productComplete, binding.tvPdvPriceBlockHolder, binding.tvProductPrice)

        DiscountTextHelper.bindDiscountLabel(productComplete, binding.tvPdvSavingPercentageBlockHolder)

        updatePriceBlockVisibility()

        binding.ivPdvShareBlockHolder.setOnClickListener(VelraZoClickListener(this, 0, productComplete))
        binding.ivPdvFavoriteBlockHolder.setOnClickListener(FavoriteOrAdClickListener(this, 0, productComplete))

        // The selected simple decides; otherwise out of stock unless some simple is in stock
        val outOfStock = if (productComplete.selectedSimple != null) {
            productComplete.selectedSimple!!.isOutOfStock
        } else {
            // A null simples list gives null != false, which is true, and an empty list makes
            // all{} true, so both count as out of stock.
            productComplete.simples?.all { it.isOutOfStock } != false
        }
        binding.tvOutOfStock.visibility = if (outOfStock) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Badge
        productComplete.badgeCatalog.run {
            // return@run leaves only the run block, skipping the global-shipping fallback. A main
            // badge counts when it has non-empty text or a non-null images value.
            if (productComplete.badgeCatalog != null) {
                if (!productComplete.badgeCatalog?.mainBadge?.text.isNullOrEmpty() || productComplete.badgeCatalog?.mainBadge?.images != null) {
                    binding.viewPdvBadgeMain.bindBadge(productComplete.badgeCatalog?.mainBadge, 0)
                    return@run
                }
            }
            if (productComplete.isShopGlobal) {
                val badgeText = binding.root.context.getString(R.string.global_shipping_without_period)
                val textColor = ContextCompat.getColor(binding.root.context, R.color.pkthemeWhite)
                val backgroundColor = ContextCompat.getColor(binding.root.context, R.color.pkthemeUniversesGlobal)
                // Integer.toHexString of the ARGB colour int gives eight hex digits, for example
                // 0xFFFFFFFF becomes "#ffffffff", which is the string form Badge takes.
                val badge = Badge(
                        text = badgeText,
                        textColor = "#" + Integer.toHexString(textColor),
                        backgroundColor = "#" + Integer.toHexString(backgroundColor)
                )
                binding.viewPdvBadgeMain.bindBadge(badge, 0)
            } else {
                binding.viewPdvBadgeMain.visibility = View.GONE
            }
        }
        // set onClick listener for main badge when badge is visible
        if (binding.viewPdvBadgeMain.visibility == View.VISIBLE) {
            // The main badge listener is only attached while the badge is visible and has a
            // target; a badge without a target gets no new listener here.
            productComplete.badgeCatalog?.mainBadge?.target?.let {
                binding.viewPdvBadgeMain.setOnClickListener(MainBadgeClickListener(this, productComplete, it))
            }
        }
        // Campaign Badge
        binding.viewPdvBadgeCampaign.bindBadge(productComplete.badgeCatalog?.campaignBadge, 0)
        // set onClick listener for campaign badge
        productComplete.badgeCatalog?.campaignBadge?.target?.let {
            binding.viewPdvBadgeCampaign.setOnClickListener(CampaignBadgeClickListener(this, productComplete, it))
        }

        // Modiface
        binding.llModifaceContainer.visibility = if (productComplete.hasModiface()) View.VISIBLE else View.GONE
        if (productComplete.hasModiface()) {
            binding.tvPdvTryItOn.setOnClickListener(MultiActionClickListener(2, this, productComplete))
        }
        // Shipping Info
        if (productComplete.productShipping != null) {
            binding.shippingFeesSection.visibility = View.VISIBLE
            val termsSpan = TermsSpan(this)
            // start marks the end of the shipping text. For "Free delivery" (13 chars) plus "
            // Learn more", the terms span covers 13..24, the space included.
            val start = productComplete.productShipping.text?.length ?: 0

            val spannableString = SpannableString((productComplete.productShipping.text ?: "") + " " + productComplete.productShipping.cta)
            spannableString.setSpan(termsSpan, start, spannableString.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val shippingInfoIsFree = productComplete.productShipping.isFree == true
            // Availability is assumed unless isNotAvailable is explicitly true, so a null flag
            // counts as available.
            val isAvailable = productComplete.productShipping.isNotAvailable != true
            // The not-available case is checked first, so an unavailable free shipping still shows
            // the error colour.
            val colorShippingInfoTextColor = when {
                productComplete.productShipping.isNotAvailable == true -> ContextCompat.getColor(binding.root.context, R.color.pkthemeError500)
                shippingInfoIsFree && isAvailable -> ContextCompat.getColor(binding.root.context, R.color.pkthemeHighlight700)
                else -> ContextCompat.getColor(binding.root.context, R.color.pkthemeGray800)
            }
            val shippingInfoTextColor = ForegroundColorSpan(colorShippingInfoTextColor)

            val learnMoreTextColor = ForegroundColorSpan(
                    ContextCompat.getColor(binding.root.context, R.color.pkthemeInfo500)
            )
            spannableString.setSpan(shippingInfoTextColor, 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The link colour starts at start + 1, after the separating space, while the clickable
            // terms span starts at start and includes it.
            spannableString.setSpan(learnMoreTextColor, start + 1, spannableString.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (shippingInfoIsFree && isAvailable) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            binding.tvShippingInfo.text = spannableString
            binding.tvShippingInfo.movementMethod = LinkMovementMethod.getInstance()
        }

        // Shop First
        if (productComplete.isShopFirst) {
            // Runs only for shop-first products; otherwise this method leaves the label's
            // visibility and text as they were.
            binding.tvGaltetiaExpressInfo.visibility = if (productComplete.shopFirstSecondaryLabel.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvGaltetiaExpressInfo.text = productComplete.shopFirstSecondaryLabel
        }

        // Flash Sale Counter
        val counterModel = if (productComplete.flashSaleCountdown != null) {
            productComplete.flashSaleCountdown.toCountdownModel()
        } else {
            // With no countdown, a zero config still goes to setCountdownConfig, so the counter is set
            // up on every bind.
            CountdownConfig(0)
        }
        // A countdown config is set on every bind, with CountdownConfig(0) when the product has no
        // flash sale.
        binding.pcCountdownPdp.setCountdownConfig(counterModel)

        if (productComplete.flashSaleCountdown != null) {
            // The safe cast skips the margin change if the container's layout params are not
            // FrameLayout params. With a countdown the top margin is 0; without one it is 8dp.
            val params = binding.clActiveCountdownPdp.layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                params.let {
                    it.setMargins(
                        0, 0,
                        0, 0
                    )
                    binding.clActiveCountdownPdp.layoutParams = it
                }
            }
        } else {
            val params = binding.clActiveCountdownPdp.layoutParams as? FrameLayout.LayoutParams
            val dimens8 =  itemView.resources.getDimension(R.dimen.dimen_8dp).toInt()

            if (params != null) {
                params.let {
                    it.setMargins(
                        0, dimens8,
                        0, 0
                    )
                    binding.clActiveCountdownPdp.layoutParams = it
                }
            }
        }

        // An active countdown gets a 1dp stroke, 10dp side padding and 8dp bottom padding;
        // otherwise the stroke and padding are reset to 0.
        if (productComplete.flashSaleCountdown != null && productComplete.flashSaleCountdown.isActive) {
            binding.cvActiveCountdownPdp.setStrokeWidth(itemView.resources.getDimension(R.dimen.dimen_1dp).toInt())
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a
            // null background colour just skips setting the stroke colour.
            counterModel.backgroundColor?.let {
                binding.cvActiveCountdownPdp.setStrokeColor(Color.parseColor(it))
            }
            binding.clActiveCountdownPdp.setPadding(
                    itemView.resources.getDimension(R.dimen.dimen_10dp).toInt(),
                    0,
                    itemView.resources.getDimension(R.dimen.dimen_10dp).toInt(),
                    itemView.resources.getDimension(R.dimen.dimen_8dp).toInt())
        } else {
            binding.cvActiveCountdownPdp.setStrokeWidth(0)
            binding.clActiveCountdownPdp.setPadding(0, 0, 0, 0)
        }

        if (productComplete.virtualStock != null) {
            val itemsSold = productComplete.virtualStock.itemsSold ?: 0
            val startStock = productComplete.virtualStock.startStock ?: 0
            // Missing counts default to 0. With startStock 100 and itemsSold 80, itemsLeft is 20
            // and the bar is 20 of 100 full.
            val itemsLeft = startStock - itemsSold
            // Sold out only when the two counts are exactly equal; any other pair keeps the group
            // visible.
            val isSoldOut = itemsSold == startStock
            binding.groupMlp.visibility = if (isSoldOut) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.pbItemsSoldPdp.max = startStock
            binding.pbItemsSoldPdp.progress = itemsLeft
            binding.pbItemsSoldPdp.progressDrawable =
                    if (itemsLeft > 0.25 * startStock) {
                        ContextCompat.getDrawable(binding.root.context, R.drawable.items_sold_progress_yellow)
                    } else {
                        ContextCompat.getDrawable(binding.root.context, R.drawable.items_sold_progress_orange)
                    }
            // itemsLeft serves both as the plural quantity and as the format argument that fills
            // the number into the text.
            binding.tvItemsLeftPdp.text = binding.root.context.resources.getQuantityString(R.plurals.itemsLeft, itemsLeft, itemsLeft)
        } else {
            binding.groupMlp.visibility = View.GONE
        }
        binding.pdvStockInfo.setStockInfo(productComplete.stockInfo)
    }

    /**
     * Shared by the preview and full binds. The ratings count picks both the label text and its
     * colour.
     */
    fun bindRating(productComplete: ProductComplete) {
        val numberOfRatings = productComplete.totalRatings
        val context = itemView.context
        if (numberOfRatings != 0) {
            val ratingsText = "(${context.resources.getQuantityString(R.plurals.numberOfRatings, numberOfRatings, numberOfRatings)})"
            binding.ratingProductBar.rating = productComplete.avgRating.toFloat()
            binding.tvProductNumberOfRatings.text = ratingsText
            binding.tvProductNumberOfRatings.setTextColor(ContextCompat.getColor(context, R.color.pkthemeInfo500))
            // Tapping the ratings row is only wired when at least one rating exists; the zero
            // branch sets no listener.
            binding.llRatings.setOnClickListener(SwitchingClickListener(2, this, productComplete))
        } else {
            val ratingsText = "(${context.resources.getString(R.string.pdv_no_ratings_available)})"
            // The bar is still set from avgRating when there are no ratings, so it shows whatever
            // average the product holds.
            binding.ratingProductBar.rating = productComplete.avgRating.toFloat()
            binding.tvProductNumberOfRatings.text = ratingsText
            binding.tvProductNumberOfRatings.setTextColor(ContextCompat.getColor(context, R.color.pkthemeGray500))
        }
    }

    /**
     * The price container is hidden only when both the price text and the saving badge are not
     * visible. Favourite and share are shown in both cases.
     */
    fun updatePriceBlockVisibility() {
        // Hide price block when there is no price information
        if (binding.tvPdvPriceBlockHolder.visibility != View.VISIBLE && binding.tvPdvSavingPercentageBlockHolder.visibility != View.VISIBLE) {
            binding.linPdvPriceBlockHolder.visibility = View.GONE
        } else {
            binding.linPdvPriceBlockHolder.visibility = View.VISIBLE
        }
        binding.ivPdvFavoriteBlockHolder.visibility = View.VISIBLE
        binding.ivPdvShareBlockHolder.visibility = View.VISIBLE
    }

    /**
     * Builds "subText className" and applies the click span and the link colour from
     * indexClassName to the end. An index of 0 makes the whole text a link.
     */
    fun createLinkSpan(subText: String, className: String, indexClassName: Int, clickableSpan: ClickableSpan): SpannableString {
        val linkTextSpan = SpannableString("$subText $className")
        linkTextSpan.setSpan(clickableSpan, indexClassName, linkTextSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkTextSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.pkthemeInfo500)), indexClassName, linkTextSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return linkTextSpan
    }

    /**
     * Picks the filled or outline favourite drawable from wishListed, so callers must set that
     * flag first.
     */
    fun updateFavoriteIcon() {
        with(binding) {
            val context = root.context
            ivPdvFavoriteBlockHolder.setImageDrawable(
                    if (wishListed)
                        ContextCompat.getDrawable(context, R.drawable.svg_favorite)
                    else
                        ContextCompat.getDrawable(context, R.drawable.svg_favorite_border)
            )
        }
    }

    companion object {
        const val defaultViewType = 0
    }
}
