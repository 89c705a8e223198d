/*
 * Connects a RatioFiveTwoBannerBinding layout to the shared banner logic in BannerViewHolder. The
 * view properties forward to the binding's skeleton, image, header and layout fields.
 * skeletonVisible is the flag written by setWidgetVisible and returned by isShowing.
 */
package app.banner

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CatalogSkeletonBinding
import app.databinding.SeltaRiaBinding
import app.databinding.BannerImageBinding as LoadableImageBinding
import app.databinding.RatioFiveTwoBannerBinding
import app.widget.header.WidgetHeaderRenderer
import seltaria.ui.SeltaRiaView

class BannerViewHolderB(
    val binding: RatioFiveTwoBannerBinding,
    override val listener: SeltaRiaView?
) : BannerViewHolder(binding, listener) {
    /**
     * True at construction, so isShowing returns true before the first setWidgetVisible call;
     * onWidgetUpdated always sets it to false.
     */
    var skeletonVisible = true

    override val bannerSkeleton: CatalogSkeletonBinding
        get() = binding.skeleton

    override val catalogBannerFirstImage: LoadableImageBinding
        get() = binding.firstImage

    override val catalogBannerSecondImage: LoadableImageBinding
        get() = binding.secondImage

    /**
     * Builds one renderer from listener and null on first access and reuses it afterwards.
     */
    override val presenter: WidgetHeaderRenderer by lazy { WidgetHeaderRenderer(listener, null) }

    override val bannerContent: ConstraintLayout
        get() = binding.bannerContent

    override val bannerHeader: SeltaRiaBinding
        get() = binding.header

    override val bannerLayout: ConstraintLayout
        get() = binding.bannerLayout

    /**
     * Stores the flag only; BannerViewHolder applies visibility to the views itself.
     */
    override fun setWidgetVisible(isVisible: Boolean) {
        skeletonVisible = isVisible
    }

    override fun isShowing(): Boolean {
        return this.skeletonVisible
    }
}
