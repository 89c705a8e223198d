/*
 * Binds a recommendation carousel row inside a RecyclerView. bind hides the skeleton, shows or
 * hides the content depending on whether products exist, and attaches a fresh adapter. The adapter
 * reports taps back through onProductClicked, which forwards them to the listener.
 */
package productcarousel

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.checkout.model.CheckoutItem
import app.databinding.RecommendationBlockHolderBinding
import app.orders.success.OrderSuccessBindable
import app.orders.success.OrderSuccessListener

import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.mobile.newFramework.objects.product.pojo.ProductRegular

import hexcodec.ViewUtils

import recommendations.RecommendedProductsAdapter
import recommendations.RecommendedProductsListener

class ProductCarouselViewHolder(
    val binding: RecommendationBlockHolderBinding,
    listener: OrderSuccessListener?,
    private val trackingOrin: String
) : RecyclerView.ViewHolder(binding.getRoot()), OrderSuccessBindable, RecommendedProductsListener {
    /**
     * Only onProductClick is called through this listener here, and a null listener silently drops
     * taps.
     */
    private val listener: ProductCarouselListener? = listener
    private var adapter: RecommendedProductsAdapter? = null
    /**
     * True from construction until the first bind, and bind always sets it to false.
     */
    var isSkeletonVisible: Boolean
    init {
        ViewUtils.setup(itemView)
        isSkeletonVisible = true
    }

    override fun bind(item: CheckoutItem) {
        isSkeletonVisible = false
        binding.skeletonContainer.root.isVisible = this.isSkeletonVisible

        // A null or empty product list hides the whole content block, while the skeleton stays
        // hidden.
        if (item.recommendedProducts.isNullOrEmpty()) {
            binding.contentContainer.isVisible = false
        } else {
            binding.contentContainer.isVisible = true
            binding.sectionTitle.text = item.title
            // Holders are reused across binds, so without this guard each bind would add another
            // spacing decoration and the edge spacing would build up.
            if (binding.recommendationList.itemDecorationCount == 0) {
                binding.recommendationList.addItemDecoration(
                    EdgeSpacingItemDecoration(itemView.context)
                )
            }
            // Builds a new adapter on every bind, so the old adapter's state is not carried over
            // to the next item.
            item.recommendedProducts?.let { products ->
                adapter = RecommendedProductsAdapter(products, this, 2)
            }

            // trackOrigin is set before the adapter is attached, so it is already in place when
            // the list first uses the adapter.
            adapter?.trackOrigin = trackingOrin
            binding.recommendationList.adapter = adapter
        }
    }

    /**
     * The position is ignored, and only the product is passed on.
     */
    override fun onProductClicked(position: Int, productRegular: ProductRegular) {
        listener?.onProductClick(productRegular)
    }
}
