/*
 * Binds a horizontal list of sponsored products and switches between a skeleton and the content as
 * loading changes. Clicks go to the listener together with the referrer URL. getVisibleProducts
 * maps the layout manager's visible positions onto products, and the scroll listener sends that
 * list to the same listener. Adapter positions must match indexes in products.
 */
package sponsored.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HorizontalListBinding2
import app.listeners.ProductDetailsListener
import app.listeners.SponsoredProductsListener
import recommendations.RecommendedProductsAdapter
import recommendations.RecommendedProductsListener
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.products.details.ProductPreview
import hexcodec.ViewUtils

class SponsoredCarouselHolder internal constructor(val binding: HorizontalListBinding2,
                                                   listener: SponsoredProductsListener?)
    : RecyclerView.ViewHolder(binding.root), ProductDetailsListener, RecommendedProductsListener {

    /**
     * Must be set before the first click, because reading an uninitialized lateinit property
     * throws.
     */
    lateinit var referrerUrl: String
    var products: List<ProductSponsored> = listOf()

    var listener: SponsoredCarouselListener? = listener
    var sponsoredCarouselAdapter: RecommendedProductsAdapter? = null
    /**
     * Starts true, before showLoading has been called.
     */
    var loading: Boolean = true

    init {
        ViewUtils.prepareView(binding.root)
    }

    override fun onProductClicked(position: Int, productRegular: ProductRegular) {
        // The adapter position indexes products directly, so a position outside the list throws.
        listener?.onSponsoredProductClick(this@SponsoredCarouselHolder.products[position], referrerUrl)
    }


    override fun showLoading(show: Boolean) {
        loading = show
        // Exactly one of the skeleton and the content is visible at any time.
        binding.skeletonContainer.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun showProductDetails(productComplete: ProductComplete) {

    }

    override fun showProductPreview(productPreview: ProductPreview) {

    }

    /** Returns the products currently visible in the carousel list. */
    fun getVisibleProducts(): List<ProductSponsored> {
        // Without a LinearLayoutManager, or when nothing is laid out, both ends are NO_POSITION
        // (-1) and the result is empty.
        val first = (binding.list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: RecyclerView.NO_POSITION
        val last = (binding.list.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                ?: RecyclerView.NO_POSITION
        return if (first >= 0 && last >= 0) {
            // subList's end is exclusive, hence last + 1. For example, with items 2 through 4 on
            // screen this is subList(2, 5), which holds three products.
            products.subList(first, last + 1)
        } else
            listOf()
    }
}
