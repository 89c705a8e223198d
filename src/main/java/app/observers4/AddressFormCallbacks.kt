/*
 * A callback contract through which a filled-in address form is handed over for submission.
 */
package app.observers4

import app.inbox.listeners.AddressForm

interface AddressFormCallbacks {

    fun submitForm(addressForm: AddressForm)

}
