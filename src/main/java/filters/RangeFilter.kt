/*
 * Range catalog filter item whose selection is a min/max pair; key serves as both the id and the
 * label.
 */
package filters

import app.catalog.filters.CatalogFilterItem
import com.mobile.newFramework.objects.filtersmodule.types.FilterRange
import com.mobile.newFramework.objects.filtersmodule.types.SelectedFilterRange

class RangeFilter(
    var key: String?,
    override var name: String?,
    multiple: Boolean?,
    var range: FilterRange?,
    var selectedRange: SelectedFilterRange?,
) : CatalogFilterItem(
    id = key,
    name = name
) {
    override val label: String?
        get() = key

    override fun getSelectedValue(): String? {
        // Joins min and max with a space, so min 10 and max 50 give "10 50"; a missing
        // selectedRange gives "null null".
        return "${selectedRange?.min} ${selectedRange?.max}"
    }

    override fun getValue(): String? {
        return name
    }

    var value2: String? = null
}
