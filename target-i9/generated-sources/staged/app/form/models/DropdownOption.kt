package app.form.models

data class DropdownOption(
    val value: String? = "",
    val label: String? = "",
) {
    /**
     * Renders the value, not the label; a null value gives an empty string.
     */
    override fun toString(): String = value.orEmpty()
}
