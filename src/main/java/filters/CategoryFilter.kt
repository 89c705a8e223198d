/*
 * Catalog category filter item that passes id and name up to CatalogFilterItem and reports id as
 * its label.
 */
package filters

import app.catalog.filters.CatalogFilterItem
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

data class CategoryFilter(
    var type: String?,
    override var id: String?,
    override var name: String?,
    var isSelected: Boolean?,
    var parentCategoryKey: String?,
    var backUrlParameters: String?,
    var options: List<FilterOptions?>?,
    var selectedOptionsName: String?
) : CatalogFilterItem(
    id = id,
    name = name
) {

    /**
     * Reads the current id, so reassigning id also changes the label.
     */
    override val label: String?
        get() = id

    /**
     * Returns the stored selectedOptionsName as is; options are not consulted.
     */
    override fun getSelectedValue(): String? {
        return selectedOptionsName
    }

    override fun getValue(): String? {
        return name
    }
}
