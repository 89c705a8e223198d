/*
 * Summary row holder keeping its binding, a currency formatter and an optional event handler, and
 * switching between a skeleton placeholder and content.
 */
package app.cart3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import currency.CurrencyFormatter
import app.databinding.CartSummaryBinding

class CartSummaryViewHolder(
    val view: CartSummaryBinding,
    val currencyFormatter: CurrencyFormatter,
    val cartEventHandler: CatalogView?
) : RecyclerView.ViewHolder(view.root) {

    fun setSkeletonVisible(visible: Boolean) {
        view.skeleton.root.visibility = if (visible) View.VISIBLE else View.GONE
        // Content is set to the opposite of the skeleton.
        view.content.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
