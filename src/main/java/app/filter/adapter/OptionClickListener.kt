package app.filter.adapter

import android.view.View
import app.adapters.ProductSellerAdapter
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import com.mobile.newFramework.objects.product.pojo.ProductRegular

/**
 * A click on a list row, by the adapter that holds it: a seller's product opens through the
 * adapter's onProductClick; a filter option is checked or unchecked and the checked options are
 * reported under the filter's id.
 */
class OptionClickListener(
    private val adapter: Any,
    private val position: Int,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (adapter) {
            is ProductSellerAdapter -> adapter.onProductClick(position, item as ProductRegular)
            is MultiOptionFilterAdapter -> {
                // A null option has nothing to select.
                val option = item as FilterOptions? ?: return
                option.isSelected = option.isSelected != true
                adapter.notifyItemChanged(position)
                adapter.eventHandler?.onMultiSelected(adapter.updateId, adapter.getSelectedOptions())
            }
        }
    }
}
