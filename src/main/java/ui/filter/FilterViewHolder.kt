/*
 * Binds one filter row: a title, an optional secondary line of selected option names, a divider
 * and a click listener. The typed entry point checks whether the item is a category or a
 * multi-option filter. It calls the shared binder with a flag, true for category, that the click
 * listener later reports as the multi-selection value. Items of any other type bind nothing, so
 * the row keeps whatever it showed before.
 */
package ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.filters.CatalogFilterItem
import app.databinding.FilterMultiOptionBinding
import app.filters2.FilterListener
import filters.CategoryFilter
import filters.MultiOptionFilter

class FilterViewHolder(
    private val binding: FilterMultiOptionBinding,
    val filterEventHandler: FilterListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        dataString: String?,
        filterId: String?,
        isAll: Boolean, //true for category
        selectedOptions: String?, showDivider: Int
    ) {

        binding.titleText.text = dataString ?: ""
        // The divider hides only when the value is zero; the typed entry point passes the adapter
        // position, so only the first row has no divider.
        binding.divider.visibility =
            if (showDivider == 0) View.GONE else View.VISIBLE

        // Null or empty selections hide the secondary line, so a recycled row does not keep stale
        // option names.
        if (selectedOptions?.isNotEmpty() == true) {
            binding.secondaryText.text = selectedOptions
            binding.secondaryText.visibility = View.VISIBLE
        } else {
            binding.secondaryText.visibility = View.GONE
        }
        // A new listener is made on every bind, replacing the earlier one, so clicks report this
        // row's id and flag.
        binding.content.setOnClickListener(
            FilterClickListener(
                this,
                filterId, isAll
            )
        )
    }

    fun bindFilter(filter: CatalogFilterItem, position: Int) {
        when (filter) {
            is CategoryFilter -> {
                // The filter's value becomes the title and its label is passed as the id.
                bind(
                    filter.getValue(),
                    filter.label,
                    true,
                    filter.selectedOptionsName, position
                )
            }

            is MultiOptionFilter -> {

                // Same mapping as the category case, but the flag is false.
                bind(
                    filter.getValue(),
                    filter.label,
                    false,
                    filter.selectedOptionsName, position
                )
            }
        }
    }
}
