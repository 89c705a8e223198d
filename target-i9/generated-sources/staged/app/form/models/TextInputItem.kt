package app.form.models

/**
 * Simple text-ish input.
 */
data class TextInputItem(
    val value: String? = "",
    val required: Boolean? = false,
    val errorMessage: String? = null,
)
