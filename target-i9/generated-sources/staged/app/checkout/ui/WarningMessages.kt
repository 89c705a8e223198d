package app.checkout.ui

import android.content.Context

import app.analytics.Logger2
import app.analytics.StringUtils

import com.mobile.jdomain.common.Resource
import com.mobile.utils.ui.WarningMessage
import com.zando.android.app.R

object WarningMessages {
    private const val WARNING_ERROR = 1
    private const val WARNING_SUCCESS = 2
    private const val PRODUCT_VARIANTS_UNAVAILABLE = 3
    private const val WARNING_SERVER_ERROR = 5
    private const val WARNING_INFO = 6

    @JvmStatic
    fun warningForResource(context: Context, resource: Resource<*>?): WarningMessage? {
        if (resource == null) return null
        when (resource.status) {
            Resource.Status.LOADING -> return null
            Resource.Status.SUCCESS -> if (StringUtils.isNotNullOrEmpty(resource.message)) {
                return WarningMessage(resource.message!!, WarningMessage.Type.SUCCESS)
            }
            else -> {}
        }
        val code = resource.code
        if (code != null) {
            // Listed codes win over any message. The first three show fixed text, and the rest
            // show the generic server error string.
            when (code) {
                602 -> return createWarning(context, WARNING_ERROR, context.getString(R.string.no_internet_access_warning_title))
                4 -> return createWarning(context, WARNING_ERROR, context.getString(R.string.no_internet_access_warning_title))
                503 -> return createWarning(context, WARNING_ERROR, context.getString(R.string.error_problem_fetching_data))
                7 -> return createWarning(context, WARNING_SERVER_ERROR, null)
                408 -> return createWarning(context, WARNING_SERVER_ERROR, null)
                429 -> return createWarning(context, WARNING_SERVER_ERROR, null)
                603 -> return createWarning(context, WARNING_SERVER_ERROR, null)
                523 -> return createWarning(context, WARNING_SERVER_ERROR, null)
            }
        }
        // Fallback order is the resource's message, then total used as a string resource id, then
        // the first errorMessages value, which must be a String.
        return when {
            StringUtils.isNotNullOrEmpty(resource.message) -> {
                createWarning(context, WARNING_ERROR, resource.message)
            }
            resource.total != null -> {
                createWarning(context, WARNING_ERROR, context.getString(resource.total!!))
            }
            StringUtils.isNullOrEmpty(resource.message) && resource.errorMessages != null && !resource.errorMessages!!.isEmpty() -> {
                val message = resource.errorMessages!!.values.iterator().next()
                createWarning(context, WARNING_ERROR, message as String)
            }
            else -> { null }
        }
    }

    @JvmStatic
    fun createWarning(context: Context, type: Int, customErrorMessage: String?): WarningMessage? {
        return when (type) {
            PRODUCT_VARIANTS_UNAVAILABLE -> {
                val message = context.getString(R.string.product_variance_choose_error)
                WarningMessage(message, WarningMessage.Type.ERROR)
            }
            4, WARNING_SERVER_ERROR -> {
                val message = context.getString(R.string.server_error)
                WarningMessage(message, WarningMessage.Type.ERROR)
            }
            WARNING_ERROR -> WarningMessage(customErrorMessage!!, WarningMessage.Type.ERROR)
            WARNING_SUCCESS -> WarningMessage(customErrorMessage!!, WarningMessage.Type.SUCCESS)
            WARNING_INFO -> WarningMessage(customErrorMessage!!, WarningMessage.Type.INFO)
            else -> {
                Logger2.logError("Unknown error message!")
                null
            }
        }
    }
}
