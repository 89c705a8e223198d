/*
 * Shared click listener where kind decides what target is. Kind 0 is a CartViewHolder, kind 1 is a
 * CloseFragmentDialog to dismiss, and any other kind is a CatalogProductItemBlockViewHolder. A
 * wrong pairing fails its cast.
 */
package app.listeners3

import android.view.View
import com.mobile.products.catalog.dialog.CloseFragmentDialog
import com.mobile.widget.catalog.CatalogProductItemBlockViewHolder

class ActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as CartViewHolder
                // When the holder's callback is null, the click does nothing, and the same holds
                // for the listener in the last branch.
                if (holder.actions != null) {
                    holder.actions.showEmptyCart()
                }
            }

            1 -> {
                (target as CloseFragmentDialog).dismiss()
            }

            else -> {
                val holder = target as CatalogProductItemBlockViewHolder
                if (holder.listener != null) {
                    holder.listener.showProgress()
                }
            }
        }
    }
}
