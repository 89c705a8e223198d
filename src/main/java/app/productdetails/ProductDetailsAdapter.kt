/*
 * Drives a RecyclerView that shows the product details page as a list of block rows, one for each
 * ItemType in blockTypes. The row order is set in init by SortKeyComparator and an A/B flag that
 * can move the sponsored row. getItemViewType hands each entry's typeId to RecyclerView, and
 * onCreateViewHolder maps that id back to an ItemType and inflates the matching layout into a
 * binding and holder. onBindViewHolder then fills each holder from the adapter's public fields.
 * Callers set fields such as productComplete, isLoading, deliveryInfo or the recommendation lists,
 * then call refreshBlock or a notify method so the affected rows rebind; updateDeliveryInfo does
 * both for delivery data.
 */
package app.productdetails

import app.product.ads.ProductAdViewHolder
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.productbundle.listener.VariationListViewHolder
import app.productbundle.ProductBundleAdapter
import app.filters.options.ClickDispatcher
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.material.card.MaterialCardView
import com.mobile.ads.AdsProvider
import com.mobile.components.badge.BadgeView
import com.mobile.components.bars.RatingBar
import com.mobile.components.customfontviews.TextView as CustomTextView
import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.mobile.components.recycler.HorizontalListView
import com.mobile.components.slider.GaltetiaRecyclerViewSlider
import com.mobile.components.stock.StockInfoView
import com.mobile.countdown.CountdownSeltaRiaView
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.newFramework.objects.product.RecommendedProdsValidated
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductShipping
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.utils.cache.AbTestCache
import com.mobile.products.details.ProductPreview
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemsBuilder
import com.mobile.products.details.holders.livechat.PdvLiveChatBlockViewHolder
import com.mobile.products.details.holders.sellerinfo.SellerInfoBlockViewHolder
import com.mobile.widget.seller.SellerHeaderPresenter
import com.zando.android.app.R
import app.config.entity.PlacementDTO
import currency.CurrencyFormatter
import app.databinding.ButtonContainerBinding3
import app.databinding.ConstraintBinding
import app.databinding.ContainerLayoutBinding
import databinding.DescriptionSkeletonBinding
import app.databinding.FooterViewBinding
import app.databinding.FrameListBinding
import app.databinding.GenericAdsWidgetBinding
import app.databinding.HorizontalListBinding2
import app.databinding.HorizontalListBinding3
import app.databinding.ItemContainerBinding
import app.databinding.LinearRecyclerBinding
import app.databinding.NestedLayoutBinding
import app.databinding.PdvRecommendationBlockBinding
import app.databinding.ProductDetailBinding
import databinding.ProductDetailsBlockBinding
import app.databinding.RecentlyViewedBaseBinding
import app.databinding.RecyclerLayoutBinding3
import databinding.ReviewsSkeletonBinding
import databinding.SectionSkeletonBinding
import app.databinding.SellerHeaderBinding
import databinding.SellerInfoSkeletonBinding
import app.databinding.ShimmerSkeletonBinding4
import databinding.SimplesContainerBinding
import databinding.SimplesSkeletonBinding
import app.databinding.SliderContainerBinding
import databinding.SliderSkeletonBinding
import databinding.SponsoredSkeletonBinding
import app.databinding.VariationSectionBinding
import app.products.delivery.DeliveryViewHolder
import delivery2.DeliveryAdapter
import product.list.ProductCompleteViewHolder
import app.product.slider.ProductImageViewHolder
import app.product.details.ProductDetailViewHolder
import app.lastviewed.RecentlyViewedAdapter
import app.listeners.ItemType
import app.listeners.ProductDetailsListener
import app.listeners.ItemType.ItemTypeEight
import app.listeners.ItemType.ItemTypeEleven
import app.listeners.ItemType.ItemTypeFifteen
import app.listeners.ItemType.ItemTypeFive
import app.listeners.ItemType.ItemTypeFour
import app.listeners.ItemType.ItemTypeFourteen
import app.listeners.ItemType.ItemTypeMinusOne
import app.listeners.ItemType.ItemTypeNine
import app.listeners.ItemType.ItemTypeOne
import app.listeners.ItemType.ItemTypeSeven
import app.listeners.ItemType.ItemTypeSeventeen
import app.listeners.ItemType.ItemTypeSix
import app.listeners.ItemType.ItemTypeSixteen
import app.listeners.ItemType.ItemTypeTen
import app.listeners.ItemType.ItemTypeThirteen
import app.listeners.ItemType.ItemTypeThree
import app.listeners.ItemType.ItemTypeTwelve
import app.listeners.ItemType.ItemTypeTwo
import app.listeners.ItemType.ItemTypeZero
import app.listeners.ProductListeners
import app.livechat.LiveChatConfig
import util.LayoutDirectionUtils
import app.offers.OffersViewHolder
import productlist.ProductContentViewHolder
import productlist.ProductSkeletonViewHolder
import promotions.PromotionsViewHolder
import recentlyviewed.RecentlyViewedViewHolder
import recommendations.RecommendedProductsAdapter
import app.product.report.ReportProductViewHolder
import reviews.ProductReviewsViewHolder
import app.livechat2.LiveChatSalesForceConfig
import pdv.simples.ProductDetailViewHolder as SizeGuideViewHolder
import app.slider.AbsolutePosition
import sponsored.carousel.CarouselScrollListener
import sponsored.carousel.SponsoredCarouselHolder
import app.analytics.DataUtils
import app.analytics.StringUtils
import app.listeners4.VariationViewHolder

/**
 * Each constructor value reaches only some rows. listener is nullable, but the rows of
 * ItemTypeZero, One, Three, Nine, Two and Eleven unwrap it with !!, so creating those holders with
 * a null listener throws. isEnabled goes only to the delivery holder, currencyFormatter only to
 * the offers holder and adsProvider only to the ad holder. lifecycle is used only by the image
 * row's bindLifecycle. The lint suppression covers the notifyDataSetChanged calls made on inner
 * adapters during bind.
 */
@SuppressLint("NotifyDataSetChanged")
class ProductDetailsAdapter(
    var listener: ProductListeners?,
    val lifecycle: Lifecycle?,
    val isEnabled: Boolean,
    val currencyFormatter: CurrencyFormatter,
    val adsProvider: AdsProvider
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With adConfig null, the ad row reports a failed load on bind. nativeFormatIds become the
     * provider's customFormatIds.
     */
    var adConfig: PlacementDTO? = null
    /**
     * Nullable and empty by default. It is read only when a holder's ad is first set up, because
     * that setup copies it into the holder's provider.
     */
    var nativeFormatIds: List<String>? = emptyList()

    /**
     * Assigned only in init. Its index is the adapter position, so the order here is the on-screen
     * row order, and refreshBlock finds a row by searching this list. Each ItemType appears once
     * in the list built in init.
     */
    var blockTypes: List<ItemType>

    /**
     * Read by the bundle row (ItemTypeFour) to set showQuantityControls. A change shows only after
     * that row rebinds, for example through refreshBlock(ItemTypeFour).
     */
    var bundleSelected: Boolean = false
    /**
     * Picks the delivery row's path when isDeliveryLoading is false. Null takes the first-bind or
     * updateData path, and non-null builds items from this info.
     */
    var deliveryInfo: DeliveryInfo? = null

    /**
     * Checked before deliveryInfo in the delivery row, so while it is true the row shows the
     * loading item list whatever deliveryInfo holds. updateDeliveryInfo clears it.
     */
    var isDeliveryLoading: Boolean = false
    /**
     * Passed as the last argument of buildDeliveryItems, but only on the delivery path where
     * deliveryInfo is non-null.
     */
    var deliveryShipping: Boolean = false

    /**
     * Starts true. It is shared by the image row, the recently viewed row, the bundle row, the
     * delivery row and the catch-all ProductDetailsListener rows. The delivery and bundle rows
     * return early while it is set.
     */
    var isLoading: Boolean = true
    /**
     * Null and empty lead to the same result: the recently viewed row is hidden once isLoading is
     * false.
     */
    var lastViewedProducts: ArrayList<ProductRegular>? = ArrayList()
    /**
     * Handed to the ad holder's updateForLifecycle at the start of every ad bind, before any
     * first-time setup.
     */
    var lifecycleState: Lifecycle.State? = null
    /**
     * Starts as a default config built in place. The live chat row binds whatever value this holds
     * at its next bind.
     */
    var cmsBlocks: LiveChatConfig = LiveChatConfig("", "", false, LiveChatSalesForceConfig())

    /**
     * When null, the image row and the catch-all rows fall back to productPreview. The ad,
     * promotions, bundle and most delivery paths then do nothing.
     */
    var productComplete: ProductComplete? = null

    /**
     * Shown only while productComplete is null, by the image row and the catch-all rows. If both
     * are null those rows only get their loading state.
     */
    var productPreview: ProductPreview? = null
    /**
     * Feeds the ItemTypeTen row (ProductContentViewHolder). Null keeps that row on its skeleton.
     */
    var recommendedProdsFirst: RecommendedProdsValidated? = null
    /**
     * Feeds the ItemTypeTwelve row (ProductSkeletonViewHolder). Null keeps that row on its
     * skeleton.
     */
    var recommendedProdsSecond: RecommendedProdsValidated? = null
    var isLoadingSponsored: Boolean = true
    /**
     * Read only after isLoadingSponsored is false. A null or empty list then collapses the
     * sponsored row.
     */
    var sponsoredProducts: List<ProductSponsored>? = ArrayList()
    /**
     * Copied onto the sponsored holder as referrerUrl each time its carousel is rebuilt.
     */
    var sponsoredReferrerUrl: String = ""
    /**
     * The same object is handed to the image holder's bindLifecycle on every bind that has a
     * productComplete.
     */
    var galleryState: AbsolutePosition = AbsolutePosition(0)
    /**
     * One flag for the whole adapter, not one per holder. Once any delivery holder has gone
     * through showProductDetails, every later bind with a null deliveryInfo takes the updateData
     * path, on any holder.
     */
    var deliveryBound: Boolean = false
    /**
     * The one scroll listener the adapter last attached to a sponsored list. Keeping it lets the
     * next sponsored bind remove it before adding a fresh one.
     */
    private var carouselScrollListener: CarouselScrollListener? = null

    /**
     * All fields are written before refreshBlock, so the rebind of the delivery row
     * (ItemTypeEight) reads the new values. isDeliveryLoading is cleared, so that row leaves its
     * loading path. The information block (ItemTypeOne) changes only when shippingInfo is given.
     * In that case the product also receives deliveryInfo2, even when that is null.
     */
    fun updateDeliveryInfo(
        deliveryInfo2: DeliveryInfo? = null,
        shipping: Boolean = false,
        shippingInfo: ProductShipping? = null
    ) {
        // For example, a call with no arguments stores deliveryInfo null and shipping false. The
        // rebind of the delivery row then takes its deliveryInfo == null path, and the information
        // block is left as it was.
        this.deliveryShipping = shipping
        this.isDeliveryLoading = false
        this.deliveryInfo = deliveryInfo2
        refreshBlock(ItemTypeEight)
        if (shippingInfo != null) {
            this.productComplete?.setProductDelivery(deliveryInfo2)
            this.productComplete?.setProductShipping(shippingInfo)
            refreshBlock(ItemTypeOne)
        }
    }

    /**
     * Notifies only the first index holding itemType. If blockTypes holds no such entry, nothing
     * is notified and no row rebinds.
     */
    fun refreshBlock(itemType: ItemType) {
        val indexOf = blockTypes.indexOf(itemType)
        if (indexOf != -1) {
            notifyItemChanged(indexOf)
        }
    }

    /**
     * One row per blockTypes entry, so the list built in init gives 18 rows. Rows that hide their
     * content still count.
     */
    override fun getItemCount(): Int {
        return blockTypes.size
    }

    /**
     * The typeId becomes the RecyclerView view type. Holders are pooled per id, and
     * onCreateViewHolder receives this id back, so each typeId must match a case in its when.
     */
    override fun getItemViewType(i: Int): Int {
        return blockTypes[i].typeId
    }

    /**
     * Holders are matched by runtime type, and the first matching check wins. The
     * ProductDetailsListener check at the end only sees holders that none of the earlier checks
     * claimed, and a holder matching none is left unbound. Each branch reads the adapter's fields
     * at bind time, so changing a field alone does nothing until the row is rebound.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int
    ) {
        // The whole ad branch runs only when productComplete is set, because its ad targeting
        // comes from the product. Without a product the holder is not touched at all.
        if (viewHolder is ProductAdViewHolder) {

            productComplete?.let {
                // The stored lifecycleState is applied on every bind, before any first-time setup.
                viewHolder.updateForLifecycle(lifecycleState)
                // Both values are read once into locals, so the setup below uses one consistent
                // pair even if the fields change.
                val placementDTO = adConfig
                val list = nativeFormatIds
                // The ad is configured at most once per holder. After the first setup currentAd
                // stays set, so later binds of the same holder skip this block even if adConfig or
                // nativeFormatIds changed.
                if (viewHolder.currentAd == null && placementDTO != null && StringUtils.isNotEmpty(placementDTO.adUnit)) {
                    viewHolder.currentAd = placementDTO
                    // Inside run the provider is the innermost receiver, so these names resolve to
                    // its members first. Only a name the provider lacks, such as a listener it
                    // does not declare, would fall back to this adapter's fields.
                    viewHolder.adsProvider.run {
                        listener = viewHolder
                        adUnitId = placementDTO.adUnit
                        customFormatIds = list
                    }
                    // A new request builder is passed on every setup, together with the product's
                    // adTargeting.
                    viewHolder.adsProvider.applyTargeting(it.adTargeting, AdManagerAdRequest.Builder())
                    // Called after the provider fields and targeting are set, so the state change
                    // sees the finished configuration.
                    viewHolder.updateForLifecycle(Lifecycle.State.CREATED)
                } else if (placementDTO?.adUnit == null) {
                    // Reached when no setup ran and the placement or its adUnit is null. A present
                    // but empty adUnit on a holder with no currentAd takes neither path.
                    viewHolder.onAdLoadFailed()
                }
                if (viewHolder.currentAd?.adUnit != null) {
                    // This runs on every bind of a holder whose ad has an adUnit, including
                    // rebinds caused by notifyItemChanged, so each rebind calls trackImpression
                    // again.
                    viewHolder.adsProvider.trackImpression()
                }
            }

        } else if (viewHolder is ProductSkeletonViewHolder) {

            // This is the ItemTypeTwelve row. Null recommendations mean the data has not arrived,
            // so the skeleton is shown.
            val products = recommendedProdsSecond
            if (products == null) {
                viewHolder.showLoading(true)
            } else {

                // loading is set to false right here, so the two visibility lines below always
                // hide the skeleton and show the content.
                viewHolder.loading = false
                viewHolder.binding.skeletonContainer.root.visibility =
                    if (viewHolder.loading) View.VISIBLE else View.GONE
                viewHolder.binding.contentContainer.visibility =
                    if (viewHolder.loading) View.GONE else View.VISIBLE

                // When the data has arrived but the list is empty, the else branch hides the
                // content container too, so neither the skeleton nor the content shows.
                if (DataUtils.isCollectionNotEmpty(products.productsList)) {
                    viewHolder.binding.sectionTitle.text = products.title

                    // RecyclerView keeps every decoration added to it. The count check stops the
                    // edge spacing from piling up when the same holder is bound again.
                    if (viewHolder.binding.horizontalList.itemDecorationCount == 0) {
                        viewHolder.binding.horizontalList.addItemDecoration(
                            EdgeSpacingItemDecoration(
                                viewHolder.itemView.getContext()
                            )
                        )
                    }

                    // A new inner adapter is built on every bind and stored on the holder, which
                    // is also passed in as its callback. The argument 1 sets it apart from the 2
                    // and 3 used by the other carousels.
                    viewHolder.callback =
                        RecommendedProductsAdapter(
                            products.productsList,
                            viewHolder,
                            1
                        ).apply {
                            // isFallback selects the tracking origin: a fallback list is tagged
                            // "product_boughttogether_fallback", anything else
                            // "product_boughttogether_personalized".
                            if (products.isFallback) {
                                trackOrigin = "product_boughttogether_fallback"
                            } else {
                                trackOrigin = "product_boughttogether_personalized"
                            }
                        }

                    // The stored adapter is also the one attached to the list, so both references
                    // point to the same instance.
                    viewHolder.binding.horizontalList.adapter = viewHolder.callback
                } else {
                    viewHolder.binding.contentContainer.visibility = View.GONE
                }
            }

        } else if (viewHolder is ProductContentViewHolder) {

            // This is the ItemTypeTen row. It follows the same steps as the ItemTypeTwelve row,
            // but reads recommendedProdsFirst and uses 2 as the adapter argument.
            val products = recommendedProdsFirst
            if (products == null) {
                viewHolder.showLoading(true)
            } else {

                // As in the ItemTypeTwelve row, loading is cleared before the visibility lines, so
                // the content container shows and the skeleton hides.
                viewHolder.loading = false
                viewHolder.binding.skeletonContainer.root.visibility = if (viewHolder.loading) View.VISIBLE else View.GONE
                viewHolder.binding.contentContainer.visibility = if (viewHolder.loading) View.GONE else View.VISIBLE

                if (!products.productsList.isNullOrEmpty()) {

                    if (viewHolder.binding.horizontalList.itemDecorationCount == 0) {
                        viewHolder.binding.horizontalList.addItemDecoration(EdgeSpacingItemDecoration(viewHolder.itemView.context))
                    }

                    viewHolder.binding.sectionTitle.text = products.title
                    viewHolder.callback =
                        RecommendedProductsAdapter(products.productsList, viewHolder, 2).apply {
                            // This sits inside the non-empty branch, so the outer check passes.
                            // The origin becomes "product_viewtogether_fallback" when isFallback
                            // is set and "product_viewtogether_topsellers" otherwise.
                            trackOrigin =
                                if (!products.productsList.isNullOrEmpty()) {
                                    if (products.isFallback) {
                                        "product_viewtogether_fallback"
                                    } else "product_viewtogether_topsellers"
                                } else "product_viewtogether_personalized"

                        }
                    viewHolder.binding.horizontalList.adapter = viewHolder.callback

                } else {
                    // An empty list after loading leaves both the skeleton and the content hidden.
                    viewHolder.binding.contentContainer.visibility = View.GONE
                }

            }

        } else if (viewHolder is ProductImageViewHolder) {

            // The loading state is set first, then content is bound from the full product if there
            // is one, else from the preview.
            viewHolder.showLoading(isLoading)
            val product = productComplete
            if (product != null) {
                // The cast below requires this holder to implement
                // ProductDetailsLifecycleListener; otherwise it throws ClassCastException. It runs
                // only for a full product, never for a preview.
                viewHolder.showProductDetails(product)
                (viewHolder as ProductDetailsListener.ProductDetailsLifecycleListener).bindLifecycle(
                    galleryState, lifecycle
                )
            } else {
                // With neither a product nor a preview, only the loading state above is applied.
                productPreview?.let {
                    viewHolder.showProductPreview(it)
                }
            }

        } else if (viewHolder is PromotionsViewHolder) {

            // showLoading(true) is called on every bind, before the product is shown. With
            // productComplete null the holder stays in that state.
            viewHolder.showLoading(true)
            productComplete?.let {
                viewHolder.showProductDetails(it)
            }

        } else if (viewHolder is SponsoredCarouselHolder) {

            // The sponsored row has its own loading flag, separate from isLoading. It starts true,
            // so the skeleton shows until isLoadingSponsored is cleared and the row is rebound.
            if (isLoadingSponsored) {
                viewHolder.showLoading(isLoadingSponsored)
            } else if (DataUtils.isCollectionNotEmpty(sponsoredProducts)) {

                // The emptiness check just above already passed, so this return covers only the
                // nullable type.
                val prods: List<ProductSponsored> = sponsoredProducts ?: return

                // loading is cleared first, so the visibility lines at the end of this branch show
                // the content and hide the skeleton.
                viewHolder.loading = false
                viewHolder.referrerUrl = sponsoredReferrerUrl
                viewHolder.products = prods
                // The count check keeps repeated binds of the same holder from adding more edge
                // spacing.
                if (viewHolder.binding.list.itemDecorationCount == 0) {
                    viewHolder.binding.list.addItemDecoration(EdgeSpacingItemDecoration(viewHolder.itemView.context))
                }
                // A new adapter is built on every bind. It uses 3 as its argument and the
                // "product_sponsored" origin, and it is stored on the holder before being
                // attached.
                viewHolder.sponsoredCarouselAdapter = RecommendedProductsAdapter(prods, viewHolder, 3).apply {
                    trackOrigin = "product_sponsored"
                }
                viewHolder.binding.list.adapter = viewHolder.sponsoredCarouselAdapter

                // Only one listener is tracked for the whole adapter. It is removed from this
                // holder's list before a new one is made, so rebinding the same holder leaves one
                // CarouselScrollListener on its list, not a growing stack.
                carouselScrollListener?.let { viewHolder.binding.list.removeOnScrollListener(it) }
                carouselScrollListener = CarouselScrollListener(viewHolder).also {
                    viewHolder.binding.list.addOnScrollListener(it)
                }

                // refresh ui
                viewHolder.binding.skeletonContainer.root.visibility = if(viewHolder.loading) View.VISIBLE else View.GONE
                // With loading set false above, the content container shows and the skeleton
                // hides.
                viewHolder.binding.contentContainer.visibility = if(viewHolder.loading) View.GONE else View.VISIBLE
            } else {
                // The delayed transition is started before both containers are hidden, so the
                // collapse of the empty sponsored row is animated inside frame.
                TransitionManager.beginDelayedTransition(viewHolder.binding.frame)
                viewHolder.binding.contentContainer.visibility = View.GONE
                viewHolder.binding.skeletonContainer.root.visibility = View.GONE
            }

        } else if (viewHolder is RecentlyViewedViewHolder) {

            // This row follows the shared isLoading flag rather than a flag of its own, and shows
            // the skeleton until isLoading is cleared and the row is rebound.
            if (isLoading) {
                viewHolder.showLoading(isLoading)
            } else if (DataUtils.isCollectionNotEmpty(lastViewedProducts)) {

                // The emptiness check just above already passed, so this return covers only the
                // nullable type.
                val items: ArrayList<ProductRegular> = lastViewedProducts ?: return
                // The row may have been bound before on its skeleton or hidden while empty.
                viewHolder.showLoading(false)

                // The title comes from a string resource on every bind rather than from the data.
                viewHolder.binding.tvTitle.text = viewHolder.itemView.context.getString(R.string.recently_viewed)
                // The count check keeps the edge spacing from being added again on each rebind.
                if (viewHolder.binding.hlvProducts.itemDecorationCount == 0) {
                    viewHolder.binding.hlvProducts.addItemDecoration(EdgeSpacingItemDecoration(viewHolder.itemView.context))
                }

                val context = viewHolder.itemView.context
                // The direction is true only for a non-null context whose layout direction is RTL.
                // It is applied to the list before the adapter is attached.
                val localeDirection =
                    context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL
                viewHolder.binding.hlvProducts.setLocaleDirection(localeDirection)

                // A new adapter over the current items is built on every bind and stored on the
                // holder. It is tagged with the "product_lastView" origin.
                viewHolder.itemActions = RecentlyViewedAdapter(items, viewHolder).apply {
                    trackOrigin = "product_lastView"
                }
                viewHolder.binding.hlvProducts.adapter = viewHolder.itemActions

                viewHolder.binding.button.visibility = View.VISIBLE
                // The click goes through a ClickDispatcher given the holder and the argument 1.
                // The button is made visible on this path, so it shows only when there are items
                // to list.
                viewHolder.binding.button.setOnClickListener(
                    ClickDispatcher(
                        viewHolder,
                        1
                    )
                )
            } else {
                // With no items after loading, the change is animated inside the container, and
                // then the skeleton and the container are both hidden.
                TransitionManager.beginDelayedTransition(viewHolder.binding.clContainerRecentlyViewed)
                viewHolder.binding.icSkeletonContainer.root.visibility = View.GONE
                viewHolder.binding.clContainerRecentlyViewed.visibility = View.GONE
            }

        } else if (viewHolder is PdvLiveChatBlockViewHolder) {
            // This is rebound from cmsBlocks on every bind. A new config only shows after
            // the row is rebound.
            viewHolder.bindLiveChat(cmsBlocks)

        } else if (viewHolder is DeliveryViewHolder) {

            // Nothing is touched while isLoading is set, so the holder keeps whatever it showed
            // before.
            if (isLoading) {
                return
            }

            // The delivery row has three paths, checked in order: delivery loading, no
            // deliveryInfo yet, and deliveryInfo present.
            if (isDeliveryLoading) {
                // A missing product is replaced by an empty ProductComplete, so shouldShowDelivery
                // and the item builder always get a non-null product here.
                val pc = productComplete ?: ProductComplete()
                // shouldShowDelivery alone decides whether the row is shown or hidden, on each of
                // the three paths.
                if (DeliveryViewHolder.shouldShowDelivery(pc)) {
                    viewHolder.itemView.visibility = View.VISIBLE
                    // The cast requires the holder's list to already have a DeliveryAdapter;
                    // otherwise it throws ClassCastException.
                    val adapter = viewHolder.binding.recyclerView.adapter as DeliveryAdapter
                    // The third argument is true only on this path, the one taken while
                    // isDeliveryLoading is set. The other two paths pass false.
                    val builder = DeliveryItemsBuilder.buildDeliveryItems(pc, null, true, false)

                    // loading is set before the items and the refresh, so the adapter redraws in
                    // its loading mode with the new list.
                    adapter.loading = true
                    adapter.items = builder
                    adapter.notifyDataSetChanged()

                    (viewHolder.binding.recyclerView.adapter as DeliveryAdapter).notifyDataSetChanged()

                } else {
                    // Hidden with GONE, so the row takes no space. A later bind can show it again.
                    viewHolder.itemView.visibility = View.GONE
                }
            } else if (deliveryInfo == null) {

                // The first bind with a product goes through the holder's showProductDetails.
                // Later binds rebuild the items and pass them to updateData.
                if (deliveryBound) {
                    // With no productComplete, this path changes nothing on the holder.
                    productComplete?.let {
                        if (DeliveryViewHolder.shouldShowDelivery(it)) {
                            viewHolder.itemView.visibility = View.VISIBLE
                            // No delivery info and false for both flags, unlike the loading path,
                            // which passes true as the third argument.
                            val items = DeliveryItemsBuilder.buildDeliveryItems(it, null, false, false)
                            (viewHolder.binding.recyclerView.adapter as DeliveryAdapter).updateData(items, it)
                        } else {
                            viewHolder.itemView.visibility = View.GONE
                        }
                    }
                } else {
                    // Without a product, deliveryBound stays false, so the next bind tries
                    // showProductDetails again.
                    productComplete?.let {
                        viewHolder.showProductDetails(it)
                        // Set only after showProductDetails ran, which moves later binds on any
                        // holder to the updateData path above.
                        deliveryBound = true
                    }
                }
            } else {

                // As on the loading path, a missing product is replaced by an empty
                // ProductComplete.
                val pc = productComplete ?: ProductComplete()
                // deliveryInfo is a mutable property, so Kotlin cannot smart-cast it after the
                // null check. The elvis gives a non-null value for the builder.
                val di = deliveryInfo ?: DeliveryInfo("", 1, "", 1, emptyList())

                if (DeliveryViewHolder.shouldShowDelivery(pc)) {
                    viewHolder.itemView.visibility = View.VISIBLE
                    // Only this path passes the delivery info and deliveryShipping to the builder.
                    val items = DeliveryItemsBuilder.buildDeliveryItems(pc, di, false, deliveryShipping)
                    (viewHolder.binding.recyclerView.adapter as DeliveryAdapter).updateData(items, pc)
                } else {
                    viewHolder.itemView.visibility = View.GONE
                }

                (viewHolder.binding.recyclerView.adapter as DeliveryAdapter).notifyDataSetChanged()

            }

        } else if (viewHolder is VariationListViewHolder) {

            // While isLoading is set, the bundle row keeps whatever it showed before.
            if (isLoading) return

            // Without a product there is no bundle to read, so the holder is left untouched.
            val product = productComplete ?: return
            val bundle = product.productBundle
            val selected = bundleSelected

            // A product without a bundle hides the container. The container is shown again at the
            // end of a later bind that finds a bundle.
            if (bundle == null) {
                viewHolder.binding.container.visibility = View.GONE
                return
            }
            bundle.let {

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // The filter tints the card background with SRC_ATOP, and a null color leaves the
                // previous tint in place.
                it.discountBadge.backgroundColor?.let { hexString ->
                    viewHolder.binding.badgeCard.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(hexString), BlendModeCompat.SRC_ATOP)
                }

                // A null text leaves whatever the badge already showed.
                it.discountBadge.text?.let { text ->
                    viewHolder.binding.badgeText.text = text
                }

                viewHolder.binding.titleText.text = it.description
                viewHolder.binding.priceText.text = it.price
                // The label and the amount are joined with one space; for example "Save" and "50"
                // give "Save 50".
                viewHolder.binding.savingsText.text =
                    String.format("%s %s", it.savingsLabel, it.savings)

                (viewHolder.binding.recyclerView.adapter as ProductBundleAdapter).apply {
                    // The holder's list must already carry a ProductBundleAdapter, or this cast
                    // throws. All four fields are set before notifyDataSetChanged, so the redraw
                    // uses the new bundle and selection state.
                    itemPriceLabel = it.itemPriceLabel
                    bundlePriceLabel = it.bundlePriceLabel
                    showQuantityControls = selected
                    products = it.products
                    notifyDataSetChanged()
                }

                // Shown only after every field is filled, and also after a bind that hid the
                // container for a missing bundle.
                viewHolder.binding.container.visibility = View.VISIBLE
            }

        } else if (viewHolder is ProductDetailsListener) {
            // The catch-all branch sets the loading state, then shows the full product if there is
            // one, else the preview. With neither, only the loading state changes.
            viewHolder.showLoading(isLoading)
            val product = productComplete
            if (product != null) {
                viewHolder.showProductDetails(product)
            } else {
                productPreview?.let {
                    viewHolder.showProductPreview(it)
                }
            }
        }
    }

    /**
     * Runs once per new holder, not on every bind. Several branches fail fast with missingView
     * when a layout lacks a view the binding needs, and three branches also call a listener method
     * each time a holder of their type is created.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // Turns the view-type id from getItemViewType back into an ItemType. An id with no case
        // becomes ItemTypeMinusOne, which matches no branch below and ends in the
        // IllegalArgumentException at the end.
        val itemType = when (i) {
            0 -> ItemTypeZero
            1 -> ItemTypeOne
            3 -> ItemTypeThree
            5 -> ItemTypeFive
            6 -> ItemTypeSix
            7 -> ItemTypeSeven
            8 -> ItemTypeEight
            9 -> ItemTypeNine
            2 -> ItemTypeTwo
            10 -> ItemTypeTen
            13 -> ItemTypeThirteen
            11 -> ItemTypeEleven
            14 -> ItemTypeFourteen
            17 -> ItemTypeSeventeen
            16 -> ItemTypeSixteen
            12 -> ItemTypeTwelve
            15 -> ItemTypeFifteen
            4 -> ItemTypeFour
            else -> {
                ItemTypeMinusOne
            }
        }

        // Each branch inflates its layout with attachToRoot false, so RecyclerView attaches the
        // view itself, and builds the binding from views found by id.
        if (itemType == ItemTypeZero) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_image_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val slider = ViewBindings.findChildViewById<GaltetiaRecyclerViewSlider>(view, R.id.iv_pdv_image_block_holder)
                ?: throw missingView(view, R.id.iv_pdv_image_block_holder)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            // The cast requires the skeleton container in this layout to be a ShimmerFrameLayout;
            // otherwise it throws ClassCastException.
            val skeletonBinding = SliderSkeletonBinding(skeleton as ShimmerFrameLayout)
            // The root view must be a FrameLayout for this binding, and listener must be non-null
            // here.
            return ProductImageViewHolder(
                SliderContainerBinding(view as FrameLayout, contentContainer, slider, skeletonBinding), listener!!
            )
        } else if (itemType == ItemTypeOne) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_information_block_holder, viewGroup, false)
            val cardViewPrice = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_view_price)
                ?: throw missingView(view, R.id.card_view_price)
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val countdown = ViewBindings.findChildViewById<CountdownSeltaRiaView>(view, R.id.countdown_seltaRia)
                ?: throw missingView(view, R.id.countdown_seltaRia)
            ViewBindings.findChildViewById<Flow>(view, R.id.f_view_adjuster_flow)
                ?: throw missingView(view, R.id.f_view_adjuster_flow)
            ViewBindings.findChildViewById<Flow>(view, R.id.flow_badges_adjuster)
                ?: throw missingView(view, R.id.flow_badges_adjuster)
            val groupMlp = ViewBindings.findChildViewById<Group>(view, R.id.group_mlp)
                ?: throw missingView(view, R.id.group_mlp)
            val itemsSoldProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.items_sold_progress)
                ?: throw missingView(view, R.id.items_sold_progress)
            val itemsSoldText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.items_sold_text)
                ?: throw missingView(view, R.id.items_sold_text)
            val favorite = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_pdv_favorite_block_holder)
                ?: throw missingView(view, R.id.iv_pdv_favorite_block_holder)
            val share = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_pdv_share_block_holder)
                ?: throw missingView(view, R.id.iv_pdv_share_block_holder)
            val priceHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_pdv_price_block_holder)
                ?: throw missingView(view, R.id.lin_pdv_price_block_holder)
            val ratingsHolder = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lin_pdv_ratings_block_holder)
                ?: throw missingView(view, R.id.lin_pdv_ratings_block_holder)
            val modifaceContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_modiface_container)
                ?: throw missingView(view, R.id.ll_modiface_container)
            val priceBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.price_block)
                ?: throw missingView(view, R.id.price_block)
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, R.id.rb_pdv_ratings_block_holder)
                ?: throw missingView(view, R.id.rb_pdv_ratings_block_holder)
            val shippingFeeInfo = ViewBindings.findChildViewById<CustomTextView>(view, R.id.shipping_fee_info)
                ?: throw missingView(view, R.id.shipping_fee_info)
            val shippingFeesSection = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.shipping_fees_section)
                ?: throw missingView(view, R.id.shipping_fees_section)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonView1 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view1)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view1)
            val skeletonView2 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view2)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view2)
            val skeletonView3 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view3)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view3)
            // The skeleton container must be a ShimmerFrameLayout with three placeholder views,
            // each found inside the skeleton rather than the root.
            val skeletonBinding = ShimmerSkeletonBinding4(
                skeleton as ShimmerFrameLayout, skeletonView1, skeletonView2, skeletonView3
            )
            val expressInfo = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_galtetia_express_info)
                ?: throw missingView(view, R.id.tv_galtetia_express_info)
            val modifaceTryIt = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_modiface_try_it)
                ?: throw missingView(view, R.id.tv_modiface_try_it)
            val outOfStock = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_out_of_stock)
                ?: throw missingView(view, R.id.tv_out_of_stock)
            val brand = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_pdv_brand_block_holder)
                ?: throw missingView(view, R.id.tv_pdv_brand_block_holder)
            val information = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_pdv_information_block_holder)
                ?: throw missingView(view, R.id.tv_pdv_information_block_holder)
            val price = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_pdv_price_block_holder)
                ?: throw missingView(view, R.id.tv_pdv_price_block_holder)
            val ratings = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_pdv_ratings_block_holder)
                ?: throw missingView(view, R.id.tv_pdv_ratings_block_holder)
            val savingPercentage = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_pdv_saving_percentage_block_holder)
                ?: throw missingView(view, R.id.tv_pdv_saving_percentage_block_holder)
            val specialPrice = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_pdv_special_price_block_holder)
                ?: throw missingView(view, R.id.tv_pdv_special_price_block_holder)
            val stockInfo = ViewBindings.findChildViewById<StockInfoView>(view, R.id.tv_stock_info)
                ?: throw missingView(view, R.id.tv_stock_info)
            val badgeCampaign = ViewBindings.findChildViewById<BadgeView>(view, R.id.view_pdv_badge_campaign)
                ?: throw missingView(view, R.id.view_pdv_badge_campaign)
            val badgeMain = ViewBindings.findChildViewById<BadgeView>(view, R.id.view_pdv_badge_main)
                ?: throw missingView(view, R.id.view_pdv_badge_main)
            // The binding is built from 29 views found above, passed in the order its constructor
            // takes them. Reordering views of the same type would compile but wire the wrong
            // views.
            return ProductDetailViewHolder(
                ProductDetailsBlockBinding(
                    view as ConstraintLayout,
                    cardViewPrice, contentContainer, countdown, groupMlp, itemsSoldProgress, itemsSoldText,
                    favorite, share, priceHolder, ratingsHolder, modifaceContainer,
                    priceBlock, ratingBar, shippingFeeInfo, shippingFeesSection, skeletonBinding,
                    expressInfo, modifaceTryIt, outOfStock, brand, information,
                    price, ratings, savingPercentage, specialPrice, stockInfo,
                    badgeCampaign, badgeMain
                ), listener!!
            )
        } else if (itemType == ItemTypeThree) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_simples_size_guide_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val simplesContainer = ViewBindings.findChildViewById<View>(view, R.id.pdv_simples_container)
                ?: throw missingView(view, R.id.pdv_simples_container)
            val sizeGuideText = ViewBindings.findChildViewById<CustomTextView>(simplesContainer, R.id.size_guide_text)
                ?: throw missingView(simplesContainer, R.id.size_guide_text)
            val sizeText = ViewBindings.findChildViewById<CustomTextView>(simplesContainer, R.id.size_text)
                ?: throw missingView(simplesContainer, R.id.size_text)
            val sizesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(simplesContainer, R.id.sizes_recyclerview)
                ?: throw missingView(simplesContainer, R.id.sizes_recyclerview)
            val stockReminderRedirect = ViewBindings.findChildViewById<TextView>(simplesContainer, R.id.tv_stock_reminder_redirect)
                ?: throw missingView(simplesContainer, R.id.tv_stock_reminder_redirect)
            // The size guide views are looked up inside the simples container, not the root, so
            // identical ids elsewhere in the layout are not picked up.
            val simplesBinding = SimplesContainerBinding(
                simplesContainer as ConstraintLayout, sizeGuideText, sizeText, sizesRecyclerView, stockReminderRedirect
            )
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonView1 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view1)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view1)
            val skeletonView2 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view2)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view2)
            val skeletonView3 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view3)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view3)
            val skeletonView4 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view4)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view4)
            val skeletonView5 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view5)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view5)
            val skeletonBinding = SimplesSkeletonBinding(
                skeleton as ShimmerFrameLayout, skeletonView1, skeletonView2, skeletonView3, skeletonView4, skeletonView5
            )
            return SizeGuideViewHolder(
                FrameListBinding(view as FrameLayout, contentContainer, simplesBinding, skeletonBinding), listener!!
            )
        } else if (itemType == ItemTypeTen) {
            // onRetry is called each time an ItemTypeTen holder is created, which can happen more
            // than once if RecyclerView creates a new holder for that type.
            listener?.onRetry()
            return ProductContentViewHolder(
                PdvRecommendationBlockBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup
                ), listener
            )
        } else if (itemType == ItemTypeEight) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_delivery_payment_block_holder, viewGroup, false)
            ViewBindings.findChildViewById<TextView>(view, R.id.delivery_payment_block_header_title)
                ?: throw missingView(view, R.id.delivery_payment_block_header_title)
            val deliverySection = ViewBindings.findChildViewById<RecyclerView>(view, R.id.delivery_section)
                ?: throw missingView(view, R.id.delivery_section)
            // The delivery holder takes listener without unwrapping, plus the adapter's isEnabled
            // flag.
            return DeliveryViewHolder(
                LinearRecyclerBinding(view as LinearLayout, deliverySection), listener, isEnabled
            )
        } else if (itemType == ItemTypeNine) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_description_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val separator = ViewBindings.findChildViewById<View>(view, R.id.description_seperator)
                ?: throw missingView(view, R.id.description_seperator)
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pdv_description_block)
                ?: throw missingView(view, R.id.pdv_description_block)
            val shortDescription = ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_short_description_text_view)
                ?: throw missingView(view, R.id.pdv_short_description_text_view)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_specs_title)
                ?: throw missingView(view, R.id.pdv_specs_title)
            val subtitleContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pdv_subtitle_container)
                ?: throw missingView(view, R.id.pdv_subtitle_container)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonView1 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view1)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view1)
            val skeletonView2 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view2)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view2)
            val skeletonBinding = DescriptionSkeletonBinding(skeleton as ShimmerFrameLayout, skeletonView1, skeletonView2)
            return ProductCompleteViewHolder(
                ContainerLayoutBinding(
                    view as ConstraintLayout, contentContainer, separator, shortDescription, subtitleContainer, skeletonBinding
                ), listener!!
            )
        } else if (itemType == ItemTypeTwo) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_variations_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                ?: throw missingView(view, R.id.divider)
            val content = ViewBindings.findChildViewById<HorizontalListView>(view, R.id.hlv_content)
                ?: throw missingView(view, R.id.hlv_content)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_variations_title)
                ?: throw missingView(view, R.id.pdv_variations_title)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            // Unlike the other skeletons, this one is bound by the generated bind method rather
            // than built from views found here.
            val skeletonBinding = SectionSkeletonBinding.bind(skeleton)
            return VariationViewHolder(
                HorizontalListBinding3(view as ConstraintLayout, contentContainer, divider, content, skeletonBinding), listener!!
            )
        } else if (itemType == ItemTypeSeven) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_other_sellers_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.other_sellers_page_arrow)
                ?: throw missingView(view, R.id.other_sellers_page_arrow)
            val otherSellersText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.other_sellers_text_view)
                ?: throw missingView(view, R.id.other_sellers_text_view)
            val otherSellersBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pdv_other_sellers_block)
                ?: throw missingView(view, R.id.pdv_other_sellers_block)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_other_sellers_title)
                ?: throw missingView(view, R.id.pdv_other_sellers_title)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonBinding = SectionSkeletonBinding.bind(skeleton)
            // The offers holder is the only one given the currencyFormatter.
            return OffersViewHolder(
                ItemContainerBinding(
                    view as ConstraintLayout, contentContainer, otherSellersText, otherSellersBlock, skeletonBinding
                ), listener, currencyFormatter
            )
        } else if (itemType == ItemTypeThirteen) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_seller_info_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val sellerInfoBlock = ViewBindings.findChildViewById<View>(view, R.id.pdv_seller_info_block)
                ?: throw missingView(view, R.id.pdv_seller_info_block)
            // The seller header binding is bound onto the seller info block view found just above.
            val sellerHeader = SellerHeaderBinding.bind(sellerInfoBlock)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_seller_info_title)
                ?: throw missingView(view, R.id.pdv_seller_info_title)
            val sellerProducts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_seller_products)
                ?: throw missingView(view, R.id.rv_seller_products)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonView1 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view1)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view1)
            val skeletonView2 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view2)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view2)
            val skeletonView3 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view3)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view3)
            val skeletonView4 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view4)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view4)
            val skeletonView5 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view5)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view5)
            ViewBindings.findChildViewById<LinearLayout>(skeleton, R.id.pdv_skeleton_view7)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view7)
            val skeletonBinding = SellerInfoSkeletonBinding(
                skeleton as ShimmerFrameLayout, skeletonView1, skeletonView2, skeletonView3, skeletonView4, skeletonView5
            )
            val separator = ViewBindings.findChildViewById<View>(view, R.id.v_separator)
                ?: throw missingView(view, R.id.v_separator)
            // The seller holder is given the ProductDetailsPage presenter page along with the
            // listener.
            return SellerInfoBlockViewHolder(
                RecyclerLayoutBinding3(
                    view as ConstraintLayout, contentContainer, sellerHeader, sellerProducts, skeletonBinding, separator
                ), listener, SellerHeaderPresenter.PresenterPage.ProductDetailsPage
            )
        } else if (itemType == ItemTypeFourteen) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_live_chat_block_holder, viewGroup, false)
            val button = ViewBindings.findChildViewById<Button>(view, R.id.btn_live_chat)
                ?: throw missingView(view, R.id.btn_live_chat)
            // This container id comes from the com.my.galtetia R class, not the app's own R class.
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, com.my.galtetia.R.id.container)
                ?: throw missingView(view, com.my.galtetia.R.id.container)
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_any_questions)
                ?: throw missingView(view, R.id.txt_any_questions)
            return PdvLiveChatBlockViewHolder(
                ButtonContainerBinding3(view as ConstraintLayout, button, container), listener
            )
        } else if (itemType == ItemTypeEleven) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_rating_reviews_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_no_ratings)
                ?: throw missingView(view, R.id.iv_no_ratings)
            val mainRatingHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.main_rating_header)
                ?: throw missingView(view, R.id.main_rating_header)
            val noRatingsSection = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.no_ratings_or_reviews_section)
                ?: throw missingView(view, R.id.no_ratings_or_reviews_section)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_feedback_title)
                ?: throw missingView(view, R.id.pdv_feedback_title)
            val ratingCount = ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_rating_count)
                ?: throw missingView(view, R.id.pdv_rating_count)
            val ratingScore = ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_rating_score)
                ?: throw missingView(view, R.id.pdv_rating_score)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_rating_title)
                ?: throw missingView(view, R.id.pdv_rating_title)
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pdv_ratings_reviews_block)
                ?: throw missingView(view, R.id.pdv_ratings_reviews_block)
            val commentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pdv_reviews_comments_recycler_view)
                ?: throw missingView(view, R.id.pdv_reviews_comments_recycler_view)
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ratings_reviews_arrow)
                ?: throw missingView(view, R.id.ratings_reviews_arrow)
            val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                ?: throw missingView(view, R.id.separator)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonView1 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view1)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view1)
            val skeletonView2 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view2)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view2)
            val skeletonView3 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view3)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view3)
            val skeletonView4 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view4)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view4)
            val skeletonView5 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view5)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view5)
            ViewBindings.findChildViewById<LinearLayout>(skeleton, R.id.pdv_skeleton_view7)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view7)
            val skeletonBinding = ReviewsSkeletonBinding(
                skeleton as ShimmerFrameLayout, skeletonView1, skeletonView2, skeletonView3, skeletonView4, skeletonView5
            )
            val noRatingsText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.tv_no_ratings_or_no_reviews)
                ?: throw missingView(view, R.id.tv_no_ratings_or_no_reviews)
            return ProductReviewsViewHolder(
                ProductDetailBinding(
                    view as ConstraintLayout, contentContainer, mainRatingHeader, noRatingsSection, ratingCount,
                    ratingScore, commentsRecyclerView, separator, skeletonBinding, noRatingsText
                ), listener!!
            )
        } else if (itemType == ItemTypeSeventeen) {
            // The recently viewed binding inflates its own layout. The false argument leaves
            // attaching to RecyclerView.
            return RecentlyViewedViewHolder(
                RecentlyViewedBaseBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                ), listener
            )
        } else if (itemType == ItemTypeSixteen) {
            // onCarouselRefresh is called before the layout is inflated, and again for every new
            // sponsored holder.
            listener?.onCarouselRefresh()
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_sponsored_block_holder, viewGroup, false)
            // The same FrameLayout is passed as both the root and the frame used for the collapse
            // transition in onBindViewHolder.
            val frame = view as FrameLayout
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            val horizontalList = ViewBindings.findChildViewById<HorizontalListView>(view, R.id.pdv_sponsored_products_horizontal_list)
                ?: throw missingView(view, R.id.pdv_sponsored_products_horizontal_list)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_sponsored_products_section_title)
                ?: throw missingView(view, R.id.pdv_sponsored_products_section_title)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val skeletonBinding = SponsoredSkeletonBinding.bind(skeleton)
            return SponsoredCarouselHolder(
                HorizontalListBinding2(frame, frame, contentContainer, horizontalList, skeletonBinding), listener
            )
        } else if (itemType == ItemTypeSix) {
            // The ad holder gets the adapter's adsProvider, which the bind branch later configures
            // through viewHolder.adsProvider.
            return ProductAdViewHolder(
                GenericAdsWidgetBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup
                ), listener, adsProvider
            )
        } else if (itemType == ItemTypeFive) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_promotions_block_holder, viewGroup, false)
            val contentContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content_container)
                ?: throw missingView(view, R.id.content_container)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_offers_title)
                ?: throw missingView(view, R.id.pdv_offers_title)
            val promotionsBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pdv_promotions_block)
                ?: throw missingView(view, R.id.pdv_promotions_block)
            val skeleton = ViewBindings.findChildViewById<View>(view, R.id.skeleton_container)
                ?: throw missingView(view, R.id.skeleton_container)
            val dividingPromo = ViewBindings.findChildViewById<View>(skeleton, R.id.dividing_promo)
                ?: throw missingView(skeleton, R.id.dividing_promo)
            val skeletonView1 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view1)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view1)
            val skeletonView2 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view2)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view2)
            val skeletonView3 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view3)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view3)
            val skeletonView4 = ViewBindings.findChildViewById<View>(skeleton, R.id.pdv_skeleton_view4)
                ?: throw missingView(skeleton, R.id.pdv_skeleton_view4)
            val skeletonBinding = FooterViewBinding(
                skeleton as ShimmerFrameLayout, dividingPromo, skeletonView1, skeletonView2, skeletonView3, skeletonView4
            )
            return PromotionsViewHolder(
                ConstraintBinding(view as ConstraintLayout, contentContainer, promotionsBlock, skeletonBinding), listener
            )
        } else if (itemType == ItemTypeTwelve) {
            // onRefresh is called each time an ItemTypeTwelve holder is created. That holder uses
            // the same recommendation layout as ItemTypeTen.
            listener?.onRefresh()
            return ProductSkeletonViewHolder(
                PdvRecommendationBlockBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup
                ), listener
            )
        } else if (itemType == ItemTypeFifteen) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_report_block_holder, viewGroup, false)
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, com.my.galtetia.R.id.container)
                ?: throw missingView(view, com.my.galtetia.R.id.container)
            val reportText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_report_a_product)
                ?: throw missingView(view, R.id.txt_report_a_product)
            return ReportProductViewHolder(
                NestedLayoutBinding(view as ConstraintLayout, container, reportText), listener
            )
        } else if (itemType == ItemTypeFour) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.pdv_bundle_block_holder, viewGroup, false)
            val bundleRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.bundle_recyclerview)
                ?: throw missingView(view, R.id.bundle_recyclerview)
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, com.my.galtetia.R.id.container)
                ?: throw missingView(view, com.my.galtetia.R.id.container)
            ViewBindings.findChildViewById<CustomTextView>(view, R.id.pdv_specs_title)
                ?: throw missingView(view, R.id.pdv_specs_title)
            val badgeCard = ViewBindings.findChildViewById<CardView>(view, R.id.promotional_badge_card)
                ?: throw missingView(view, R.id.promotional_badge_card)
            val badgeText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.promotional_badge_text)
                ?: throw missingView(view, R.id.promotional_badge_text)
            val savingText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.saving_text)
                ?: throw missingView(view, R.id.saving_text)
            val specialPriceText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.special_price_text)
                ?: throw missingView(view, R.id.special_price_text)
            val titleText = ViewBindings.findChildViewById<CustomTextView>(view, R.id.title_text)
                ?: throw missingView(view, R.id.title_text)
            // The bundle row gets a VariationListViewHolder, which the bind branch expects to hold
            // a ProductBundleAdapter in its list.
            return VariationListViewHolder(
                VariationSectionBinding(
                    view as ConstraintLayout, bundleRecyclerView, container, badgeCard, badgeText,
                    savingText, specialPriceText, titleText
                ), listener
            )
        }
        // Reached only for an id that mapped to ItemTypeMinusOne, because every other ItemType in
        // the when returns from its branch.
        throw IllegalArgumentException("Unknown ViewType")
    }

    companion object {
        private fun missingView(view: View, i: Int): NullPointerException {
            // getResourceName gives the id's full resource name in the form package:type/entry, so
            // the message names the missing view instead of a bare number.
            return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
        }
    }

    /**
     * Runs after every property initializer above, so blockTypes, the one field without an
     * initializer, is assigned here before any RecyclerView call.
     */
    init {
        val blocks = mutableListOf(
            ItemTypeZero, // 0
            ItemTypeOne,   // 1
            ItemTypeThree, // 3
            ItemTypeFive,  // 5
            ItemTypeSix,   // 6
            ItemTypeSeven,  // 7
            ItemTypeEight,  // 8
            ItemTypeNine,  // 9
            ItemTypeTwelve, // 12
            ItemTypeThirteen, // 13
            ItemTypeFourteen, // 14
            ItemTypeEleven, // 11
            ItemTypeTwo,    // 2
            ItemTypeTen,    // 10
            ItemTypeSeventeen, // 17
            ItemTypeSixteen, // 16
            ItemTypeFifteen, // 15
            ItemTypeFour // 4
        )

        // The A/B flag is read only here, at construction. A later change to it does not reorder
        // an existing adapter.
        blockTypes = if (AbTestCache.isSponsorProductsOnTop) {
            // The final order comes from SortKeyComparator, not from the order the blocks are
            // listed in.
            blocks.sortedWith(SortKeyComparator()).toMutableList().apply {
                // pos is taken before the removal. When Sixteen sorts after Eleven, removing it
                // leaves Eleven's index unchanged, so adding at pos + 1 puts it right after
                // Eleven; for example [Eleven, Two, Sixteen] becomes [Eleven, Sixteen, Two].
                // Eleven is in the list, so pos is never -1.
                val pos = this.indexOf(ItemTypeEleven)
                this.remove(ItemTypeSixteen)
                this.add(pos + 1, ItemTypeSixteen)
            }
        } else {
            // Without the flag, the sorted order is used as it is.
            blocks.sortedWith(SortKeyComparator()).toMutableList()
        }.toList()

    }
}
