/*
 * Callbacks the sponsored carousel raises when a product is clicked (with its referrer URL), when
 * the visible products change, and on refresh.
 */
package sponsored.carousel

import com.mobile.newFramework.objects.product.pojo.ProductSponsored

interface SponsoredCarouselListener {

    fun onSponsoredProductClick(product: ProductSponsored, referrerUrl: String)

    fun onVisibleProductsChanged(products: List<ProductSponsored>)

    fun onCarouselRefresh()
}
