/*
 * Feeds a horizontal RecyclerView with up to 15 recommended product tiles. onCreateViewHolder
 * inflates the tile layout and builds its binding by hand, and onBindViewHolder fills it. A
 * product with a name gets its image, prices, discount badge and an impression event, while a
 * nameless one shows an animated skeleton. trackOrigin should be set before items are bound, since
 * each bind copies it into the holder for click and impression tracking.
 */
package recommendations

import android.graphics.Paint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import databinding.HomeTeaserItemBinding
import app.databinding.ItemSkeletonBinding
import app.analytics.StringUtils

import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.gtm.modules.TrackingEcommerce
import com.zando.android.app.R

/**
 * carouselType tells which carousel the list fills (0 account lists, 1 bought together, 2 viewed
 * together, 3 sponsored); the items are shown alike in each.
 */
class RecommendedProductsAdapter(products: List<ProductRegular>, val recommendedProductsListener: RecommendedProductsListener, val carouselType: Int = 0) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cap applies only to the constructor argument: a list of 20 shows 15 tiles, a shorter
     * list is kept whole, and a list assigned later is used as given.
     */
    var products = products.take(15)
    /**
     * Copied into each view holder on bind; when it is empty, the holder skips click tracking.
     */
    var trackOrigin= ""

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * setup the item view
     *
     * @param holder recycler item
     * @param position recycler position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecommendedProductViewHolder. The
        // holder gets the product and origin that its click handler reads.
        val viewHolder = holder as RecommendedProductViewHolder
        val product = products[position]
        viewHolder.product = product
        viewHolder.trackOrigin = trackOrigin
        product.let { regularProduct ->

            val binding: HomeTeaserItemBinding = viewHolder.view

            // The name decides the branch: an empty or null name is treated as not yet loaded and
            // gets the skeleton.
            if (StringUtils.isNotNullOrEmpty(regularProduct.name)) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.skeletonRecommended.rootView.visibility = View.GONE

                // combinedName is used when present, with name as the fallback.
                binding.nameView.text =
                    if (regularProduct.combinedName.isNullOrEmpty()) regularProduct.name else regularProduct.combinedName

                // Lazily creates the shared image loader
                if (MiroImageLoader.instance == null) {
                    // The second null test inside the lock stops two threads that both passed the
                    // first test from each creating a loader.
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    val request = MiroImageLoader.ImageLoadRequest(regularProduct.imageUrl)
                    request.bindView(binding.imageView)
                    // The placeholder is set on the request class rather than on this request, so
                    // it applies to every request made after it.
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    request.loadWithPlaceholder(binding.imageView, binding.progressBar)
                }

                //show currency
                val showSpecialPrice = regularProduct.hasDiscount()
                // With a discount, the main price shows specialPrice and the regular price appears
                // struck through: price 200 and special 150 show 150 with 200 crossed out.
                binding.priceView.setCurrency(if (showSpecialPrice) regularProduct.specialPrice else regularProduct.price)
                if (showSpecialPrice) {
                    //Update textview discount text
                    binding.oldPriceView.visibility = View.VISIBLE
                    binding.oldPriceView.setCurrency(regularProduct.price)
                    // Combining with or keeps the view's other paint flags while adding the
                    // strike.
                    binding.oldPriceView.paintFlags = binding.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.discountBadge.setText(regularProduct)
                } else {
                    // Both views are hidden rather than left alone, since a recycled holder may
                    // still show the previous product's discount.
                    binding.oldPriceView.visibility = View.GONE
                    binding.discountBadge.visibility = View.GONE
                }

                //Sending tracking event
                val products = SparseArray<ProductRegular>()
                products.put(viewHolder.adapterPosition, regularProduct)
                TrackingEcommerce.productImpression(viewHolder.trackOrigin, null, products)
            }else{
                // Skeleton branch: the content is hidden and three placeholder views start their
                // repeating slide animation.
                binding.contentLayout.visibility = View.GONE
                binding.skeletonRecommended.rootView.visibility = View.VISIBLE

                viewHolder.startSkeletonAnimation(binding.skeletonRecommended.homeTeaserItemImageSkeletonAnimation)
                viewHolder.startSkeletonAnimation(binding.skeletonRecommended.nameSkeletonAnimation)
                viewHolder.startSkeletonAnimation(binding.skeletonRecommended.priceSkeletonAnimation)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.home_teaser_top_sellers_item, parent, false)
        // Binds the item views one by one; the id of the first missing one is reported
        var missingId = R.id.home_teaser_item_image
        val imageView = ViewBindings.findChildViewById<ImageView>(root, R.id.home_teaser_item_image)
        if (imageView != null) {
            missingId = R.id.home_teaser_item_progress
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.home_teaser_item_progress)
            if (progressBar != null) {
                missingId = R.id.name
                val nameView = ViewBindings.findChildViewById<TextView>(root, R.id.name)
                if (nameView != null) {
                    missingId = R.id.old_price
                    val oldPriceView = ViewBindings.findChildViewById<TextView>(root, R.id.old_price)
                    if (oldPriceView != null) {
                        missingId = R.id.price
                        val priceView = ViewBindings.findChildViewById<TextView>(root, R.id.price)
                        if (priceView != null) {
                            missingId = R.id.recommended_content
                            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.recommended_content)
                            if (contentLayout != null) {
                                // The layout root is cast to CardView; a different root type
                                // throws ClassCastException here rather than the exception below.
                                val cardView = root as CardView
                                missingId = R.id.skeleton_recommended
                                val skeletonView = ViewBindings.findChildViewById<View>(root, R.id.skeleton_recommended)
                                if (skeletonView != null) {
                                    val skeletonBinding = ItemSkeletonBinding.bind(skeletonView)
                                    missingId = R.id.tv_discount_percentage_badge
                                    val discountBadge = ViewBindings.findChildViewById<DiscountBadgeTextView>(root, R.id.tv_discount_percentage_badge)
                                    if (discountBadge != null) {
                                        return RecommendedProductViewHolder(
                                            HomeTeaserItemBinding(
                                                cardView,
                                                imageView,
                                                progressBar,
                                                nameView,
                                                oldPriceView,
                                                priceView,
                                                contentLayout,
                                                skeletonBinding,
                                                discountBadge
                                            ),
                                            recommendedProductsListener
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first view not found,
        // so an absent name view reports R.id.name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

}
