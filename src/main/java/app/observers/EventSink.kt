/*
 * Declares one hook that hands an AddressForm controller to an implementer.
 */
package app.observers

import app.inbox.listeners.AddressForm

interface EventSink {
    fun setController(controller: AddressForm)
}
