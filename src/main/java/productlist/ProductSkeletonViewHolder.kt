/*
 * Row holder for a recommendation block that shows a skeleton while loading and the content
 * afterwards, passing clicks on recommended products on to a ProductActionListener. The loading
 * flag records the most recent showLoading value.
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

internal class ProductSkeletonViewHolder(
    val binding: PdvRecommendationBlockBinding,
    listener: ProductListeners?
) :
    RecyclerView.ViewHolder(binding.root), ProductDetailsListener,
    RecommendedProductsListener {

    var callback: RecommendedProductsAdapter? = null
    /**
     * The ProductListeners argument is stored as a ProductActionListener, and only onProductClick
     * is called on it.
     */
    private var listener: ProductActionListener? = listener
    var loading = false


    init {
        // itemView is the binding root handed to the superclass, so initialization covers the
        // whole row.
        ViewUtils.initialize(itemView)
        this.loading = (true)
    }


    override fun onProductClicked(position: Int, productRegular: ProductRegular) {
        listener?.onProductClick(productRegular) // Propagate product click to the listener
    }

    override fun showProductPreview(productPreview: ProductPreview) {
    }

    override fun showProductDetails(productComplete: ProductComplete) {
    }

    /**
     * Exactly one of skeleton and content is visible: true shows the skeleton, false shows the
     * content.
     */
    override fun showLoading(value: Boolean) {
        loading = value
        binding.skeletonContainer.root.visibility = if (value) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (!value) View.VISIBLE else View.GONE
    }
}
