package filters

import app.catalog.filters.CatalogFilterItem
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions

/**
 * A filter that has a list of values to choose from.
 * * @param key A string for filter of specific id.
 * * @param name A string for filter's name.
 * * @param options A list of filter options.
 * */
class DropDownFilter(
    var key: String?,
    override var name: String?,
    var options: List<FilterOptions?>?
) : CatalogFilterItem(
    id = key,
    name = name
) {

    override val label: String?
        get() = key

    /**
     * Never returns null: an empty string when options is null or nothing is selected. With A and
     * C selected, C's value is returned.
     */
    override fun getSelectedValue(): String? {
        var selected = ""
        options?.let {
            // the last selected option wins
            for (option in it) {
                if (option?.isSelected == true) selected = "${option.value}"
            }
        }
        return selected
    }

    override fun getValue(): String? {
        return name
    }

}
