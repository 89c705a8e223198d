/*
 * Row holder for a recommendation block that switches between a skeleton placeholder and the real
 * content, and forwards clicks on recommended products to a listener. The loading flag mirrors the
 * last value given to showLoading.
 */
package productlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PdvRecommendationBlockBinding
import app.listeners.ProductListeners
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.details.ProductPreview
import hexcodec.ViewUtils
import recommendations.RecommendedProductsAdapter
import recommendations.RecommendedProductsListener
import app.listeners.ProductDetailsListener

internal class ProductContentViewHolder(
    val binding: PdvRecommendationBlockBinding,
    listener: ProductListeners?
) : RecyclerView.ViewHolder(binding.root),
    ProductDetailsListener, RecommendedProductsListener {
    /**
     * Keeps the ProductListeners argument typed as ProductActionListener; only its product-click
     * callback is used here.
     */
    private var listener: ProductActionListener? = listener
    var loading = false
    var callback: RecommendedProductsAdapter? = null

    init {
        ViewUtils.initialize(binding.root)
        // Marks the holder as loading from the start, though visibility is not changed until
        // showLoading runs.
        this.loading = (true)
    }
    override fun onProductClicked(position: Int, productRegular: ProductRegular) {
        listener?.onProductClick(productRegular) // Propagate product click to the listener
    }
    override fun showProductPreview(productPreview: ProductPreview) {}
    override fun showProductDetails(productComplete: ProductComplete) {}
    /**
     * Keeps skeleton and content mutually exclusive: true shows only the skeleton, false shows
     * only the content.
     */
    override fun showLoading(value: Boolean) {
        loading = value
        binding.skeletonContainer.root.visibility = if (value) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (!value) View.VISIBLE else View.GONE
    }
}
