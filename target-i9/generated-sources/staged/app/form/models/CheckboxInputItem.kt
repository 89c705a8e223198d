package app.form.models

/**
 * Checkbox-ish input.
 */
data class CheckboxInputItem(
    val value: Boolean? = false,
    val required: Boolean? = false,
    val errorMessage: String? = null,
)
