package app.filters2

/**
 * What the filter rows report to the filter screen.
 */
interface FilterListener {
    fun onRangeSelected(id: String, value: String, isCheckboxDisabled: Boolean)

    fun onPriceRangeChanged(min: Int, max: Int, id: String)

    /** Resets the filter of the given key. */
    fun onCategorySelected(id: String)

    fun onMultiSelected(key: String, options: ArrayList<*>)

    /** Opens the category levels of a filter when it has more than one. */
    fun onToggleChanged(id: String, hasMultiLevelCategories: Boolean)
}
