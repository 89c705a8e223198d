/*
 * Callbacks for a product carousel: text changes, dismissal, product taps and link taps.
 */
package productcarousel

import com.mobile.newFramework.objects.product.pojo.ProductRegular

interface ProductCarouselListener {
    fun onTextChanged(block: String)
    fun onDismiss()
    fun onProductClick(item: ProductRegular)
    fun onLinkClick(link: String)
}
