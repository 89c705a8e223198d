/*
 * Multi-option catalog filter item that uses id as its label and name as its value, like the other
 * filters.
 */
package filters

import app.catalog.filters.CatalogFilterItem
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

data class MultiOptionFilter(
    var type: String?,
    override var id: String?,
    override var name: String?,
    var isSelected: Boolean?,
    var options: List<FilterOptions?>?,
    var filterSeparator:String?,
    var selectedOptionsName: String?
) : CatalogFilterItem(
    id = id,
    name = name
) {

    override val label: String?
        get() = id

    /**
     * Returns the stored selectedOptionsName; nothing is computed from options here.
     */
    override fun getSelectedValue(): String? {
        return selectedOptionsName
    }

    override fun getValue(): String? {
        return name
    }
}
