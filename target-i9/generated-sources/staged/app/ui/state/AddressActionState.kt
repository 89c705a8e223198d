package app.ui.state

import com.mobile.utils.errorstate.ErrorStateBindItem

/**
 * The checkout screen that leaves its step when the server answers that the cart or the session
 * changed. Each call ends the step and returns the error state left to show, usually none.
 */
interface AddressActionState {
    fun onCartChanged(): ErrorStateBindItem

    fun onSessionChanged(): ErrorStateBindItem
}
