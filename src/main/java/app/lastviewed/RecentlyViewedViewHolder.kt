/*
 * Holds one product card, with the card root as its click target. The adapter sets product and
 * trackOrigin at bind time, and onClick reads them. Before the first bind product is null, so taps
 * do nothing. startSkeletonAnimation slides a placeholder sideways in an endless loop.
 */
package app.lastviewed

import app.analytics.StringUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.gtm.AppTracker
import databinding.RecentlyViewedItemBinding

class RecentlyViewedViewHolder(
    val binding: RecentlyViewedItemBinding,
    val listener: RecentlyViewedProductsListener
) : RecyclerView.ViewHolder(binding.cardRoot), View.OnClickListener {

    var product: ProductRegular? = null

    var trackOrigin: String = ""

    init {
        binding.cardRoot.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val currentProduct = product
        if (currentProduct != null) {
            // Tracks the click only when both the origin and the product's SKU are non-empty. The
            // listener is called for every non-null product either way.
            if (StringUtils.isNotNullOrEmpty(trackOrigin) && StringUtils.isNotNullOrEmpty(product?.sku)) {
                AppTracker.getInstance().productClick(adapterPosition, currentProduct, trackOrigin)
            }
            listener.onProductClick(currentProduct)
        }
    }

    fun startSkeletonAnimation(skeleton: ImageView) {

        // Offsets are relative to the view and y never changes. Example: maxWidth 40 slides from
        // -40 to 400 pixels, repeating every 1800 ms.
        val translateAnimation = TranslateAnimation(
            -skeleton.maxWidth.toFloat(),
            (skeleton.maxWidth * 10).toFloat(),
            0f, 0f
        )
        translateAnimation.apply {
            duration = 1800
            repeatCount = Animation.INFINITE
        }

        skeleton.startAnimation(translateAnimation)

    }

}
