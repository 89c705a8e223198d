/*
 * Declares the callbacks for a product details view: a preview, the full product and a loading
 * flag, with a nested variant that also binds a lifecycle to a slider position.
 */
package app.listeners

import androidx.lifecycle.Lifecycle
import app.slider.AbsolutePosition
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview

interface ProductDetailsListener {

    fun showProductPreview(productPreview: ProductPreview)

    fun showProductDetails(productComplete: ProductComplete)

    fun showLoading(loading: Boolean)

    interface ProductDetailsLifecycleListener : ProductDetailsListener {
        fun bindLifecycle(position: AbsolutePosition, lifecycle: Lifecycle?)
    }
}
