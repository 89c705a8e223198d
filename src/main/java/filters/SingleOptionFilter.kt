/*
 * Single-option catalog filter item that derives its selected value from the options list instead
 * of storing it.
 */
package filters

import app.catalog.filters.CatalogFilterItem
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

data class SingleOptionFilter(
    var type: String?,
    override var id: String?,
    override var name: String?,
    var isSelected: Boolean?,
    var options: List<FilterOptions?>?
) : CatalogFilterItem(
    id = id,
    name = name
) {
    override val label: String?
        get() = id

    override fun getSelectedValue(): String? {
        // An empty string, not null, comes back when options is null or no option is selected.
        var selected = ""
        options?.let {
            // the last selected option wins
            for (eachOption in it) {
                // The string template turns a null value into the text "null".
                if (eachOption?.isSelected == true) selected = "${eachOption.value}"
            }
        }
        return selected
    }

    override fun getValue(): String? {
        return name
    }

}
