/*
 * Holds one product tile of a recommendation list. The adapter sets product and trackOrigin on
 * each bind, and the whole card reports taps through the listener.
 */
package recommendations

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import databinding.HomeTeaserItemBinding
import app.analytics.StringUtils

import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.gtm.AppTracker

class RecommendedProductViewHolder(val view: HomeTeaserItemBinding, val recommendedProductsListener: RecommendedProductsListener) : RecyclerView.ViewHolder(view.root), View.OnClickListener {

    var product: ProductRegular? = null
    var trackOrigin= ""

    init {
        view.root.setOnClickListener(this)
    }

    /**
     * Does nothing until a product is bound. The click is tracked only when both trackOrigin and
     * the sku are non-empty, but the listener is called either way.
     */
    override fun onClick(view: View?) {
            val product = product
            product?.let { regularProduct ->
                if (StringUtils.isNotNullOrEmpty(trackOrigin) && StringUtils.isNotNullOrEmpty(this.product?.sku)) {
                    AppTracker.getInstance().productClick(adapterPosition, regularProduct, trackOrigin)
                }
                recommendedProductsListener.onProductClicked(adapterPosition, regularProduct)
            }
    }

    fun startSkeletonAnimation(view: ImageView) {
        // Slides the view horizontally from minus its max width to ten times its max width,
        // repeating every 1800 ms without end.
        val animation: Animation = TranslateAnimation(
            (-view.maxWidth).toFloat(),
            (view.maxWidth * 10).toFloat(), 0f, 0f
        )
        animation.duration = 1800
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }
}
