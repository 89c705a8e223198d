/*
 * Dispatches a click by its action code. Code 0 opens the payload product through the owning
 * CartOutOfStockViewHolder's handler. Any other code runs the optional retry listener, then hides
 * the ErrorView owner.
 */
package app.cart.view

import android.view.View
import listeners.AddressListActionListener
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.view.error.ErrorView

class ActionClickListener(
    val action: Int,
    val payload: Any?,
    val owner: Any?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Payload and owner must match the action, or these casts throw
                // ClassCastException.
                val productEntity = payload as WidgetProduct
                val cartRemovedProductsViewHolder = owner as CartOutOfStockViewHolder
                cartRemovedProductsViewHolder.cartEventHandler.openProduct(productEntity)
            }
            else -> {
                val retryListener = payload as AddressListActionListener?
                val errorView = owner as ErrorView
                retryListener?.onRetry()
                errorView.visibility = View.GONE
            }
        }
    }
}
