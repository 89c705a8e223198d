package errorview

import androidx.lifecycle.Lifecycle
import com.mobile.view.error.ErrorView
import listeners.AddressListActionListener

/**
 * Shows the error panel that matches a response code on a screen's error view, with its retry
 * button wired to the screen.
 */
object ErrorViewBinder {

    fun bind(errorView: ErrorView, errorCode: Int, lifecycle: Lifecycle?, listener: AddressListActionListener?) {
        errorView.showErrorState(errorCode, lifecycle, listener)
    }
}

/**
 * Same as [ErrorViewBinder.bind], called on the error view itself.
 */
fun ErrorView.bind(errorCode: Int, lifecycle: Lifecycle?, listener: AddressListActionListener?) =
    ErrorViewBinder.bind(this, errorCode, lifecycle, listener)
