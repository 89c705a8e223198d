package app.checkout.form

data class DropdownOption(val value: String? = "", val label: String? = "") {
    /**
     * The dropdown list shows this text: the label, never the value (the id that is sent). A null
     * label renders as "".
     */
    override fun toString(): String {
        return label ?: ""
    }
}
