/*
 * Routes one click listener to several screens. The kind passed to the constructor picks which
 * type the target is cast to and which of its calls runs, so the caller must pair each kind with a
 * matching target.
 */
package app.actions

import android.view.View
import app.delivery.DeliveryRegionViewHolder
import com.mobile.cartmodule.shoppingcart.CartFragment
import com.mobile.checkout.steps.CheckoutStepsCompoundView
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.products.variation.VariationAction
import com.mobile.products.variation.VariationDialogFragment

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the target's type does not match its kind, a ClassCastException is thrown on the
        // click, not when the listener is built.
        when (kind) {
            0 -> (target as CartFragment).showEmptyCart()
            1 -> (target as CheckoutStepsCompoundView).listener?.onDeliveryStepClick()
            2 -> (target as ProdsCatalogFragment).toggleViewStyle()
            3 -> (target as DeliveryRegionViewHolder).listener?.hideDeliveryOverlay()
            4 -> {
                val fragment = target as VariationDialogFragment
                fragment.dialog?.dismiss()
                fragment.viewModel.setVariationListener(VariationAction.CrossSellReload)
            }

            else -> {
                // Any kind outside 0 to 4 treats the target as a no-argument lambda and runs it.
                val action = target as (() -> Unit)
                action.invoke()
            }
        }
    }
}
