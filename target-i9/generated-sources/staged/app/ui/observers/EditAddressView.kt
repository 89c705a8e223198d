package app.ui.observers

import android.content.ContentValues

/**
 * Callbacks an edit-address screen implements to show form values and the outcome of a save.
 */
interface EditAddressView {
    fun updateFormValues(values: ContentValues)
    fun showSuccessMessage()
    fun showErrorMessage(message: String)
}
