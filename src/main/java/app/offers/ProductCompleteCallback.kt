package app.offers

import com.mobile.newFramework.objects.product.pojo.ProductComplete

/**
 *
 * Callback receiving a [ProductComplete] object inside the offers binder.
 *
 */
interface ProductCompleteCallback {

    /**
     * Called when the offers footer is tapped, with that product.
     */
    fun onProductComplete(productComplete: ProductComplete)
}
