package app.featured

import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import seltaria.ui.SeltaRiaView

/**
 * Callbacks for actions on featured products.
 */
interface ProductActions {

    /**
     * Called when an action is invoked on a product
     *
     * @param action  The type of action invoked
     * @param product The product the action was invoked on
     * @param source  Identifies where the action came from
     */
    fun onProductAction(action: String?, product: ProductMultiple?, source: String)

    fun onDismiss2()

    /**
     * Default arguments for [onProductAction]
     */
    object ActionDefaults {
        /**
         * Forwards the action to the given view, with action and product defaulting to null
         */
        fun notifyProductAction(seltaRia: SeltaRiaView, action: String?=null, product: ProductMultiple?=null, source: String)
        {
            // Action and product may arrive as null. Source has no default and follows defaulted
            // parameters, so a caller that skips action or product must pass source by name.
            seltaRia.onProductAction(action, product, source)
        }
    }
}
