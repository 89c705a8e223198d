/*
 * Holder for the recently viewed section that switches between a skeleton placeholder and the real
 * content, and forwards product clicks to a listener. It implements two product listener
 * interfaces, so an adapter or loader can call it directly for clicks and loading changes.
 */
package recentlyviewed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecentlyViewedBaseBinding
import app.lastviewed.RecentlyViewedAdapter
import app.lastviewed.RecentlyViewedProductsListener
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.details.ProductPreview
import hexcodec.ViewUtils

class RecentlyViewedViewHolder(
    val binding: RecentlyViewedBaseBinding, listeners: ProductListeners?
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener,
    RecentlyViewedProductsListener {

    var itemActions: RecentlyViewedAdapter? = null
    /**
     * The constructor's listeners argument becomes the initial callback, which compiles only
     * because that type is a recently viewed listener; the field can be replaced later.
     */
    var callback: RecentlyViewedListener? = listeners

    init {
        // Runs once when the holder is created, not on each rebind.
        ViewUtils.setup(itemView)
    }

    override fun onProductClick(productRegular: ProductRegular) {
        // Clicks are dropped while no callback is set.
        callback?.onProductClicked(productRegular)
    }
    override fun onProductImpression(productRegular: ProductRegular) {}

    override fun showLoading(isLoading: Boolean) {
        with(binding) {
            val loading = isLoading
            // Skeleton and content always take opposite visibility, so exactly one shows: true
            // shows the skeleton and hides the content, false the reverse.
            icSkeletonContainer.root.isVisible = loading
            clContainerRecentlyViewed.isVisible = !loading
        }
    }

    override fun onViewAllClick() {}

    override fun showProductPreview(productPreview: ProductPreview) {

    }

    override fun showProductDetails(productComplete: ProductComplete) {
    }

    companion object {
        /**
         * Fixed view type value of zero for this holder.
         */
        const val VIEW_TYPE: Int = 0
    }
}
