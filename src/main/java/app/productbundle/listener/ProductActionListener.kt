/*
 * Declares callbacks for product events: tracking with a queue position, wishlist toggles (which
 * default to position 1 and added false), and requests for product details.
 */
package app.productbundle.listener

import com.mobile.newFramework.objects.product.pojo.ProductComplete

interface ProductActionListener {

    fun onProductTracked(
            productComplete: ProductComplete?,
            position: Int,
            queuePosition: String?
    )

    fun onProductWishlistToggled(productComplete: ProductComplete?, position: Int = 1, added: Boolean = false)

    fun onProductDetailsRequested(productComplete: ProductComplete?, position: Int)
}
