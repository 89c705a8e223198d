package app.form.models

data class PhonePrefix(
    val prefix: String? = "",
    val label: String? = "",
    val selected: Boolean? = false,
) {
    /**
     * Renders only the prefix, not the label; a null prefix gives an empty string.
     */
    override fun toString(): String = prefix.orEmpty()
}
