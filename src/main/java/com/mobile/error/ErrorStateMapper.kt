package com.mobile.error

import android.content.Context
import androidx.core.content.ContextCompat
import com.mobile.repository.Resource
import com.zando.android.app.R

/**
 * Turns a failed request (its response code, or the resource that carries it) into the error
 * state a screen shows: maintenance, overload, no connection or a general error with retry.
 */
object ErrorStateMapper {
    private const val TOO_MANY_REQUESTS = 429
    private const val SERVICE_UNAVAILABLE = 503
    private const val NO_CONNECTIVITY = 602

    /**
     * The state for a response code. [withRetry] adds the retry button's text.
     */
    @JvmStatic
    fun map(context: Context, responseCode: Int, withRetry: Boolean): ErrorStateItem = when (responseCode) {
        SERVICE_UNAVAILABLE -> ErrorStateItem(ErrorStateItem.Type.MAINTENANCE_ERROR)
        TOO_MANY_REQUESTS -> ErrorStateItem(ErrorStateItem.Type.OVERLOAD_ERROR)
        NO_CONNECTIVITY -> ErrorStateItem(
            ErrorStateItem.Type.DEFAULT_ERROR,
            title = context.getString(R.string.error_no_connection),
            details = context.getString(R.string.internet_no_connection_details_label),
            image = ContextCompat.getDrawable(context, R.drawable.svg_ic_error_outline_white_20dp),
            buttonText = if (withRetry) context.getString(R.string.try_again_retry) else null,
        )
        else -> ErrorStateItem(
            ErrorStateItem.Type.DEFAULT_ERROR,
            title = context.getString(R.string.error_problem_fetching_data),
            details = context.getString(R.string.error_please_try_again),
            image = ContextCompat.getDrawable(context, R.drawable.svg_ic_error_outline_white_20dp),
            buttonText = if (withRetry) context.getString(R.string.try_again_retry) else null,
        )
    }

    /**
     * The state for a resource: none while it loads or after it succeeded, else the state for its
     * error code, with retry.
     */
    @JvmStatic
    fun map(context: Context?, resource: Resource<*>?): ErrorStateItem? {
        if (context == null || resource == null || resource.status != Resource.Status.ERROR) {
            return null
        }
        return map(context, resource.errorCode ?: 0, true)
    }

    /**
     * The same for a resource of the domain layer, whose error code is its code.
     */
    @JvmStatic
    fun map(context: Context?, resource: com.mobile.jdomain.common.Resource<*>?): ErrorStateItem? {
        if (context == null || resource == null || resource.status != com.mobile.jdomain.common.Resource.Status.ERROR) {
            return null
        }
        return map(context, resource.code ?: 0, true)
    }
}
