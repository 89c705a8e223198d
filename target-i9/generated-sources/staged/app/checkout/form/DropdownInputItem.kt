package app.checkout.form

data class DropdownInputItem(
    val value: String? = "",
    val required: Boolean? = false,
    val options: List<DropdownOption>? = null,
    val errorMessage: String? = null
) {
    /**
     * This gives the same result as copy(value = value). The existing errorMessage is kept, so a
     * previous error stays after the value changes.
     */
    fun withValue(value: String): DropdownInputItem {
        return DropdownInputItem(value, required, options, errorMessage)
    }
}
