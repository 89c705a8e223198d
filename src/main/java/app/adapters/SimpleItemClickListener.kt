/*
 * Handles a tap on a SimplesAdapter row by updating the adapter's selection fields and redrawing
 * rows, then always notifies the adapter's listener if one is set.
 */
package app.adapters

import android.view.View
import com.mobile.products.details.adapter.SimplesAdapter

class SimpleItemClickListener(
    private val adapter: SimplesAdapter,
    private val holder: SimplesAdapter.ViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.selectedProduct == null && !holder.sizeTextButton.value.isSelected) {
            adapter.selectedIndex = position
            adapter.selectedProduct = adapter.items[position]
            adapter.notifyDataSetChanged()
        } else if (adapter.selectedProduct?.sku != adapter.items[position].sku) {
            adapter.selectedPosition = adapter.selectedIndex
            adapter.selectedIndex = position
            adapter.selectedProduct = adapter.items[position]
            adapter.selectedPosition?.let { selectedPosition -> adapter.notifyItemChanged(selectedPosition) }
            adapter.selectedIndex?.let { selectedIndex -> adapter.notifyItemChanged(selectedIndex) }
        }
        adapter.listener?.onBackInStockReminderClick()
    }
}
