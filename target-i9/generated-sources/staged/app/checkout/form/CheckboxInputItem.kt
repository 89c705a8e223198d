package app.checkout.form

/**
 * All three fields are nullable, so a null value or required is possible and differs from the
 * false default.
 */
data class CheckboxInputItem(
    val value: Boolean? = false,
    val required: Boolean? = false,
    val errorMessage: String? = null
)
