/*
 * Maps a checkout resource and its context to the error state to bind. The cart_changed step wins
 * over everything, then any non-error resource or a null context yields no error, and only then is
 * errorCode matched; only the cart and session cases go through the handler, falling back to no
 * error when it is null.
 */
package app.ui.state

import android.content.Context
import androidx.core.content.ContextCompat
import com.mobile.newFramework.objects.checkout.CheckoutStep
import com.mobile.repository.Resource
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.zando.android.app.R

/**
 * Turns the resource a checkout screen binds into the error state its state view shows. A changed
 * cart or a lost session is handed to the screen, which leaves its step.
 */
class ErrorStateFactory {

    @JvmOverloads
    fun create(context: Context?, resource: Resource<*>?, handler: AddressActionState? = null): ErrorStateBindItem {
        val data = resource?.data
        // Because this comes before the status check, a SUCCESS resource whose step is
        // cart_changed still calls onCartChanged, even with a null context.
        if (data is CheckoutStep && data.nextCheckoutStep == "cart_changed") {
            return handler?.onCartChanged() ?: ErrorStateBindItem.createNoError()
        }
        if (resource == null || resource.status != Resource.Status.ERROR || context == null) {
            return ErrorStateBindItem.createNoError()
        }
        // Unlisted codes get the generic error, showing the resource's message when present and
        // the please-try-again text when it is null.
        return when (resource.errorCode) {
            CUSTOMER_NOT_LOGGED_IN -> handler?.onSessionChanged() ?: ErrorStateBindItem.createNoError()
            SERVICE_UNAVAILABLE -> ErrorStateBindItem(ErrorStateBindItem.Type.MAINTENANCE_ERROR, null, null, null, null, null, 0)
            TOO_MANY_REQUESTS -> ErrorStateBindItem(ErrorStateBindItem.Type.OVERLOAD_ERROR, null, null, null, null, null, 0)
            NO_CONNECTIVITY -> ErrorStateBindItem.createDefaultError(
                context.getString(R.string.error_no_connection),
                context.getString(R.string.internet_no_connection_details_label),
                ContextCompat.getDrawable(context, R.drawable.svg_ic_error_outline_white_20dp),
                context.getString(R.string.try_again_retry), null, 0
            )
            else -> ErrorStateBindItem.createDefaultError(
                context.getString(R.string.error_problem_fetching_data),
                resource.message ?: context.getString(R.string.error_please_try_again),
                ContextCompat.getDrawable(context, R.drawable.svg_ic_error_outline_white_20dp),
                context.getString(R.string.try_again_retry), null, 0
            )
        }
    }

    private companion object {
        const val CUSTOMER_NOT_LOGGED_IN = 231
        const val TOO_MANY_REQUESTS = 429
        const val SERVICE_UNAVAILABLE = 503
        const val NO_CONNECTIVITY = 602
    }
}
