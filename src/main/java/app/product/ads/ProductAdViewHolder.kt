/*
 * Shows one ad row in a RecyclerView, switching between a skeleton placeholder and the ad section
 * as loading state changes. A caller sets currentAd and forwards lifecycle states to
 * updateForLifecycle, which loads into binding.adView on CREATED and resumes, pauses or destroys
 * the rendered ad on later states. The product-detail callbacks do nothing.
 */
package app.product.ads

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.config.entity.PlacementDTO
import app.databinding.GenericAdsWidgetBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.mobile.ads.AdsProvider
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import hexcodec.ViewUtils

/**
 * ViewHolder for displaying a product ad.
 */
class ProductAdViewHolder(
    private val binding: GenericAdsWidgetBinding, listener: ProductListeners?,
    adsProvider: AdsProvider,
) : RecyclerView.ViewHolder(binding.getRoot()), ProductDetailsListener,
    AdsProvider.AdsListener{
    val adsProvider: AdsProvider
    /** The ad view that the renderer placed in the bound layout, once an ad has loaded. */
    private val adView: AdManagerAdView?
        get() = binding.adView.getChildAt(0) as? AdManagerAdView
    private val listener: AdEventListener?
    var currentAd: PlacementDTO? = null

    init {
        this.adsProvider = adsProvider
        this.listener = listener
        ViewUtils.prepare(itemView)
        // Runs once per holder, so a layout top margin of 8px becomes 16px; the skeleton below is
        // changed the same way.
        val layoutParams = binding.adSection.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.topMargin * 2,
            layoutParams.rightMargin, layoutParams.bottomMargin
        )
        binding.adSection.setLayoutParams(layoutParams)
        val skeletonLayoutParams = binding.adSkeletonView.getLayoutParams() as ConstraintLayout.LayoutParams
        skeletonLayoutParams.setMargins(
            skeletonLayoutParams.leftMargin, skeletonLayoutParams.topMargin * 2,
            skeletonLayoutParams.rightMargin, skeletonLayoutParams.bottomMargin
        )
        binding.adSkeletonView.setLayoutParams(skeletonLayoutParams)
    }

    /**
     * Shows exactly one of the two views: true shows the skeleton, false shows the ad section.
     */
    override fun setLoading(loading: Boolean) {
        binding.adSkeletonView.setVisibility(if (loading) View.VISIBLE else View.GONE)
        binding.adSection.setVisibility(if (loading) View.GONE else View.VISIBLE)
    }

    /**
     * Only toggles the skeleton; the ad section keeps whatever visibility it had.
     */
    override fun showLoading(loading: Boolean) {
        binding.adSkeletonView.setVisibility(if (loading) View.VISIBLE else View.GONE)
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        // no-op
    }

    override fun showProductPreview(productPreview: ProductPreview) {
        // no-op
    }

    /**
     * Hides both views, collapsing the row when no ad loaded.
     */
    override fun onAdLoadFailed() {
        binding.adSkeletonView.setVisibility(View.GONE)
        binding.adSection.setVisibility(View.GONE)
    }

    // Load ads based on lifecycle
    fun updateForLifecycle(currentState: Lifecycle.State?) {
        // Nothing happens until the provider has a request and currentAd, which starts null, has
        // an adUnit.
        if (adsProvider.adRequest != null) {
            if (currentAd?.adUnit != null) {
                // Other states fall to the empty branch; resume, pause and destroy act only if an
                // AdManagerAdView is already the first child.
                when (currentState) {
                    Lifecycle.State.CREATED -> adsProvider.loadAd(
                        binding.root.context, listener,
                        binding.adView, false
                    )
                    Lifecycle.State.RESUMED -> adView?.resume()
                    Lifecycle.State.STARTED -> adView?.pause()
                    Lifecycle.State.DESTROYED -> adView?.destroy()
                    else -> {}
                }
            }
        }
    }
}
