/*
 * Callbacks that spans and click listeners on a product detail holder send user actions to. These
 * cover product taps, badges, filters, links, terms, favourites and brands.
 */
package app.product.details

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import java.util.ArrayList

interface ProductActionListener {
    fun onProductPrimaryAction(product: ProductComplete)
    fun onProductClicked(product: ProductComplete)
    fun onBadgeClicked(identifier: String?, target: String)
    fun onFilterSelected(filters: ArrayList<String>)
    fun onLinkClicked(link: String)
    fun onTermsClicked()
    fun onFavoriteToggled(product: ProductComplete, isWishListed: Boolean)
    fun onBrandClicked(target: String)
}
