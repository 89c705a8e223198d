/*
 * Lets the adapter fill any holder with a CheckoutItem through one call.
 */
package app.orders.success

import app.checkout.model.CheckoutItem

interface OrderSuccessBindable {
    fun bind(item: CheckoutItem)
}
