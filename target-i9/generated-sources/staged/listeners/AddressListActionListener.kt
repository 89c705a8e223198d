package listeners

import android.view.View

/**
 * Receives the retry click of an [com.mobile.view.error.ErrorView]: the screen that shows the
 * error loads its content again in [onRetry].
 */
interface AddressListActionListener {
    fun onRetry()

    /**
     * Called by the error view with itself; a retry from any of its panels is the same retry.
     */
    fun onRetryClick(view: View) = onRetry()

    /**
     * The error view's second button (choose another country); screens without one keep it empty.
     */
    fun onSecondaryAction() {}

    fun onChooseCountryClick(view: View) = onSecondaryAction()
}
