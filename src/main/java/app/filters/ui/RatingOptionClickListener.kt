/*
 * Handles a tap on one rating row. Unless the tapped view reports itself as selected, it clears
 * every option's selection, marks the option at position as selected and reports that option's
 * value, or an empty string, with the adapter's filterKey.
 */
package app.filters.ui

import android.view.View
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

class RatingOptionClickListener(
    val adapter: FilterOptionsAdapter,
    val holder: FilterOptionsAdapter.RatingOptionViewHolder,
    val position: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        if (!view.isSelected) {
            for (option: FilterOptions? in adapter.options) {
                if (null == option) continue
                option.isSelected= false

            }
            // All rows are redrawn from the cleared state, and the tapped row's radio button is
            // then checked directly.
            adapter.notifyDataSetChanged()

            //Restore the target item
            holder.radioButton.isChecked=true
            adapter.options[position]?.isSelected = true
            // dispatch the selection event
            adapter.eventHandler.onRangeSelected(adapter.filterKey, adapter.options[position]?.value ?: "", false);
        }
    }
}
