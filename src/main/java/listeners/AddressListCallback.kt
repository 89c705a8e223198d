package listeners

import app.ui.state.LoadingState

/**
 * The overload panel's retry callback for an error view: a retry asked on resume reaches the error
 * view's listener (null: nothing to retry).
 */
class AddressListCallback(private val listener: AddressListActionListener?) : LoadingState {

    override fun retry() {
        listener?.onRetry()
    }
}
