/*
 * Shows up to fifteen recently viewed products as cards in a RecyclerView. onCreateViewHolder
 * inflates the item layout and looks up each child view by hand to build a
 * RecentlyViewedItemBinding, throwing if a required child is absent. onBindViewHolder fills a
 * RecentlyViewedViewHolder with one of two states: product content, or an animated skeleton when
 * the product has no name. trackOrigin is read at bind time and copied into each holder, so it
 * must be set before items are bound to reach click and impression tracking.
 */
package app.lastviewed

import app.analytics.DataUtils
import app.analytics.StringUtils
import android.graphics.Paint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.gtm.modules.TrackingEcommerce
import com.zando.android.app.R
import app.databinding.ProductSkeletonBinding
import databinding.RecentlyViewedItemBinding

class RecentlyViewedAdapter(
    productList: List<ProductRegular>,
    val listener: RecentlyViewedProductsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the adapter, filled once in init and never longer than fifteen;
     * getItemCount and onBindViewHolder both read it.
     */
    val products: ArrayList<ProductRegular> = ArrayList()

    /**
     * Copied into every bound holder and passed to impression tracking; while it is empty, the
     * holder skips click tracking.
     */
    var trackOrigin: String = ""

    init {
        // Example: 20 products give maxSize 15, so indices 0 to 14 are kept; 4 products are all
        // kept; an empty list gives 0 and products stays empty.
        val maxSize = if (productList.size <= 15) productList.size else 15
        // addAll copies the elements out of the subList view, so products is the adapter's own
        // list.
        products.addAll(productList.subList(0, maxSize))
    }

    /**
     * Each lookup first stores its id in missingId. A null result leaves the bind block early and
     * reaches the final throw, which names that id. When every lookup succeeds, the return inside
     * the block is a non-local return from this method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recently_viewed_widget_item, parent, false)

        // Binds the item layout by hand, reporting the first child view that is missing
        var missingId = R.id.cl_recently_viewed_content
        run bind@{
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(
                view,
                R.id.cl_recently_viewed_content
            ) ?: return@bind
            // The layout root is cast to CardView, so inflating a layout whose root is another
            // type fails here with a ClassCastException.
            val cardRoot = view as CardView

            missingId = R.id.ic_skeleton_recently_viewed
            val skeletonView = ViewBindings.findChildViewById<View>(view, R.id.ic_skeleton_recently_viewed)
                ?: return@bind

            // Skeleton children use their own skeletonMissingId. A missing one throws at once,
            // naming that child rather than the outer skeleton view.
            var skeletonMissingId = R.id.divider
            val skeletonBinding = run skeleton@{
                val divider = ViewBindings.findChildViewById<View>(skeletonView, R.id.divider)
                    ?: return@skeleton null
                skeletonMissingId = R.id.iv_recently_viewed_item_image_skeleton_animation
                val firstImage = ViewBindings.findChildViewById<ImageView>(
                    skeletonView,
                    R.id.iv_recently_viewed_item_image_skeleton_animation
                ) ?: return@skeleton null
                skeletonMissingId = R.id.iv_recently_viewed_name_skeleton_animation
                val secondImage = ViewBindings.findChildViewById<ImageView>(
                    skeletonView,
                    R.id.iv_recently_viewed_name_skeleton_animation
                ) ?: return@skeleton null
                skeletonMissingId = R.id.iv_recently_viewed_price_skeleton_animation
                val thirdImage = ViewBindings.findChildViewById<ImageView>(
                    skeletonView,
                    R.id.iv_recently_viewed_price_skeleton_animation
                ) ?: return@skeleton null
                skeletonMissingId = R.id.rl_recently_viewed_item_image_skeleton
                ViewBindings.findChildViewById<RelativeLayout>(
                    skeletonView,
                    R.id.rl_recently_viewed_item_image_skeleton
                ) ?: return@skeleton null
                skeletonMissingId = R.id.rl_recently_viewed_name_skeleton
                ViewBindings.findChildViewById<RelativeLayout>(
                    skeletonView,
                    R.id.rl_recently_viewed_name_skeleton
                ) ?: return@skeleton null
                // The skeleton view itself becomes the skeleton binding's root, so it has to be a
                // ConstraintLayout.
                ProductSkeletonBinding(divider, firstImage, secondImage, thirdImage, skeletonView as ConstraintLayout)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + skeletonView.resources.getResourceName(skeletonMissingId)
            )

            missingId = R.id.iv_recently_viewed_item_image
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_recently_viewed_item_image)
                ?: return@bind
            missingId = R.id.pb_recently_viewed_item_progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_recently_viewed_item_progress)
                ?: return@bind
            missingId = R.id.tv_discount_percentage_badge
            val discountBadge = ViewBindings.findChildViewById<DiscountBadgeTextView>(
                view,
                R.id.tv_discount_percentage_badge
            ) ?: return@bind
            missingId = R.id.tv_recently_viewed_item_name
            val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_recently_viewed_item_name)
                ?: return@bind
            missingId = R.id.tv_recently_viewed_item_old_price
            val oldPriceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_recently_viewed_item_old_price)
                ?: return@bind
            missingId = R.id.tv_recently_viewed_item_price
            val priceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_recently_viewed_item_price)
                ?: return@bind

            // Assembled only once every required child has been found.
            val binding = RecentlyViewedItemBinding(
                cardRoot,
                contentLayout,
                skeletonBinding,
                imageView,
                progressBar,
                discountBadge,
                nameView,
                oldPriceView,
                priceView
            )
            return RecentlyViewedViewHolder(binding, listener)
        }
        // Reached only through an early exit, so missingId holds the failed lookup. For example,
        // if the progress bar is absent, the message names pb_recently_viewed_item_progress.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A product with a non-empty name counts as loaded and shows content; any other product shows
     * the skeleton. The cast assumes every holder came from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecentlyViewedViewHolder
        val productRegular = products[position]

        // Set on every bind so that a recycled holder's click handler acts on the product now at
        // this position.
        viewHolder.product = productRegular
        viewHolder.trackOrigin = trackOrigin

        val binding = viewHolder.binding

        if (StringUtils.isNotNullOrEmpty(productRegular.name)) { // Product content state

            binding.contentLayout.visibility = View.VISIBLE
            binding.skeletonBinding.root.visibility = View.GONE

            // combinedName is preferred when it is non-empty; otherwise name is shown.
            binding.nameView.text =
                if (productRegular.combinedName.isNullOrEmpty()) productRegular.name else productRegular.combinedName

            // The shared loader is created lazily with a double check. The lock is taken only
            // while no instance exists yet.
            if (MiroImageLoader.instance == null) {
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                val request = MiroImageLoader.ImageLoadRequest(productRegular.imageUrl)
                request.bindView(binding.imageView)
                // placeholderColor is set through the request class, not on this particular
                // request.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                request.loadWithPlaceholder(binding.imageView, binding.progressBar)
            }

            val hasDiscount = productRegular.hasDiscount()

            // Example: a discounted product shows specialPrice here and its regular price, struck
            // through, in oldPriceView.
            binding.priceView.setCurrency(if (hasDiscount) productRegular.specialPrice else productRegular.price)

            // Holders are recycled, so both branches set visibility and the strike-through flag. A
            // holder that last showed a discounted product must hide the old price and the badge
            // again.
            if (hasDiscount) {
                binding.oldPriceView.apply {
                    visibility = View.VISIBLE
                    setCurrency(productRegular.price)
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                binding.discountBadge.visibility = View.VISIBLE
                binding.discountBadge.setText(productRegular)
            } else {
                binding.oldPriceView.apply {
                    visibility = View.GONE
                    // inv() clears only the strike-through bit and leaves the view's other paint
                    // flags unchanged.
                    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
                binding.discountBadge.visibility = View.GONE
            }

            // The holder's adapter position keys the impression in the SparseArray sent to
            // tracking.
            val adapterPosition = viewHolder.adapterPosition

            // Impressions go to both the listener and ecommerce tracking each time this item is
            // bound, so scrolling it back into view reports it again.
            viewHolder.listener.onProductImpression(productRegular)

            val impressionMap = SparseArray<ProductRegular>()
            impressionMap.put(adapterPosition, productRegular)
            TrackingEcommerce.productImpression(viewHolder.trackOrigin, null, impressionMap)

        } else { // Skeleton loading state

            // Skeleton state: content is hidden and the image, name and price placeholders each
            // get an endless sliding animation.
            binding.contentLayout.visibility = View.GONE

            binding.skeletonBinding.root.visibility = View.VISIBLE

            viewHolder.startSkeletonAnimation(binding.skeletonBinding.imageSkeleton)
            viewHolder.startSkeletonAnimation(binding.skeletonBinding.nameSkeleton)
            viewHolder.startSkeletonAnimation(binding.skeletonBinding.priceSkeleton)

        }
    }

    /**
     * Counts the capped products list, so at most fifteen.
     */
    override fun getItemCount() = DataUtils.collectionSize(products)

}
