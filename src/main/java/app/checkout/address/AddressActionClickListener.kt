/*
 * Routes a row click by its integer type: TYPE_EDIT sends the payload Address's id to the
 * AddressViewHolder's edit handler, and any other type hands a non-null target to callback's
 * onItemAction.
 */
package app.checkout.address

import android.view.View
import app.checkout.model.CheckoutItem
import com.mobile.newFramework.objects.addresses.checkout.Address
import ui.holders.TextItemViewHolder

internal const val TYPE_EDIT = 0

internal class AddressActionClickListener(private val type: Int, private val holder: Any, private val payload: Any): View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_EDIT -> {
                with (holder as AddressViewHolder) {
                    editAddressEventHandler.onIndexSelected((payload as Address).id)
                }
            }
            else -> {
                // If the holder or payload has a different type, these casts throw
                // ClassCastException when the click happens.
                with (holder as CheckoutItem) {
                    with (payload as TextItemViewHolder) {
                        target?.let { action ->
                            callback?.onItemAction(action)
                        }
                    }
                }
            }
        }
    }
}
