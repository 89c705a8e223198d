package app.catalog.filters

/**
 * One filter of the catalog filter page (single, multi, category, rating or price). The label is
 * the key the filter is sent under; the value is what the filter shows and sends.
 */
abstract class CatalogFilterItem(
    open var id: String?,
    open var name: String?
) {
    abstract val label: String?

    abstract fun getSelectedValue(): String?

    abstract fun getValue(): String?
}
