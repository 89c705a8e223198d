package app.checkout.form

/**
 * With the defaults this is an empty, optional field that has no error.
 */
data class TextInputItem(val value: String? = "", val required: Boolean? = false, val errorMessage: String? = null)
