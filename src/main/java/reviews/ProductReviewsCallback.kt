/*
 * Callback through which a loaded ProductComplete is handed to a listener.
 */
package reviews

import com.mobile.newFramework.objects.product.pojo.ProductComplete

interface ProductReviewsCallback {
    fun onProductLoaded(productComplete: ProductComplete)
}
