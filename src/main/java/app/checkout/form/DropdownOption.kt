package app.checkout.form

data class DropdownOption(val value: String? = "", val label: String? = "") {
    /**
     * Renders only value, never label. A null value renders as "".
     */
    override fun toString(): String {
        return value ?: ""
    }
}
