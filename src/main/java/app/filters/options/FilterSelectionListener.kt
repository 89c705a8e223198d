package app.filters.options

/** Told of the value chosen in a single-choice filter page. */
interface FilterSelectionListener {
    fun onFilterValueSelected(value: String)
}
