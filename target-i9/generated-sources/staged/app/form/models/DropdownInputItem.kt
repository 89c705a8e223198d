package app.form.models

data class DropdownInputItem(
    val value: String? = "",
    val required: Boolean? = false,
    val options: List<DropdownOption>? = null,
    val errorMessage: String? = null,
) {
    /**
     * Keeps required, options and errorMessage unchanged in the copy.
     */
    fun withValue(value: String?): DropdownInputItem =
        copy(value = value)
}
