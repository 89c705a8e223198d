/*
 * Holds one cart checkout row's binding, a currency formatter and optional catalog callbacks, and
 * switches the row between a loading skeleton and its real content.
 */
package app.listeners3

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import app.databinding.CartCheckoutBinding
import currency.CurrencyFormatter
import com.zando.android.app.R

class CartViewHolder(
    val binding: CartCheckoutBinding,
    val currencyFormatter: CurrencyFormatter,
    val actions: CatalogView?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Adds the dimen_8dp value to whatever bottom padding the item view already has.
        // getDimension returns pixels, and toInt truncates them; init runs once per holder, so the
        // padding is added once.
        val bottomPad = itemView.context.resources.getDimension(R.dimen.dimen_8dp).toInt()
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.paddingTop,
            itemView.paddingRight,
            itemView.paddingBottom + bottomPad
        )
    }

    /**
     * The skeleton and the content are always shown the opposite way round, so exactly one of them
     * is visible.
     */
    fun setSkeletonVisible(visible: Boolean) {
        binding.skeletonBinding.root.isVisible = visible
        binding.checkoutContent.isVisible = !visible
    }
}
