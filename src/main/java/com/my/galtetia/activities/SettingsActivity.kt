/*
 * Opens a settings URL from the intent as a Trusted Web Activity and handles the outcome when the
 * web page redirects back into this activity. isLaunched, kept across recreation, separates the
 * first resume, which launches the page, from a later resume, which reads the result and finishes.
 * For the delete-account flow, the status query parameter selects success, failure, login-required
 * or cancelled, and each result is passed to the shared MyGaltetia.mDeleteAccountCallback. Success
 * and login-required also sign out and clear the stored auth and user state.
 */
package com.my.galtetia.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.trusted.TrustedWebActivityIntentBuilder

import com.google.androidbrowserhelper.trusted.QualityEnforcer
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.MyGaltetia
import com.my.galtetia.core.configuration.RedirectSegment
import com.my.galtetia.core.di.ServiceLocatorActivity
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SettingsActivity : AppCompatActivity(),
    ServiceLocatorActivity, MyGaltetiaLogger {

    companion object {
        const val SETTINGS_URL_INTENT_EXTRA_KEY =  "settings_url"
        /**
         * When the flow type equals SETTINGS_FLOW_TYPE_DELETE_ACCOUNT and the activity comes back
         * without the delete-account redirect, the flow is reported as cancelled.
         */
        const val SETTINGS_FLOW_TYPE_INTENT_EXTRA_KEY =  "settings_flow_type"
        const val SETTINGS_FLOW_TYPE_DELETE_ACCOUNT = "delete_account"

        private const val DELETE_ACCOUNT_REDIRECTION_STATUS_KEY = "status"
        private const val DELETE_ACCOUNT_REDIRECTION_ERROR_MESSAGE_KEY = "errorMessage"
        private const val DELETE_ACCOUNT_REDIRECTION_ERROR_CODE_KEY = "errorfailureCode"
        private const val IS_LAUNCHED_STATE_KEY = "is_launched"
    }

    /**
     * Stays false until the web page has been launched once; after that, a resume means the user
     * has returned.
     */
    var isLaunched = false
    override var mTag = "SettingsActivity"
    override val self: Any
        get() = this
    override val context: Context
        get() = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored from saved state, so an activity recreated after launch handles the return
        // instead of opening the page again.
        isLaunched = savedInstanceState?.getBoolean(IS_LAUNCHED_STATE_KEY, false) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_LAUNCHED_STATE_KEY, isLaunched)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so onResume reads the redirect data that arrived with the
        // new intent rather than the launching one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!isLaunched) {
            val url = intent.getStringExtra(SETTINGS_URL_INTENT_EXTRA_KEY)
            val parsedUri: Uri = Uri.parse(url)
            val customTabsIntent = TwaLauncher(this)
            // The CCT fallback strategy opens the URL in a Custom Tab when no Trusted Web Activity
            // provider is available.
            customTabsIntent.launch(
                TrustedWebActivityIntentBuilder(parsedUri),
                QualityEnforcer(),
                null,
                null,
                TwaLauncher.CCT_FALLBACK_STRATEGY
            )
            // Set after launching, so the next onResume takes the result branch.
            isLaunched = true
        } else {
            // Only a data URI whose last path segment matches the delete-account redirect segment
            // counts as a result; missing or other data falls through to the run block.
            intent.data?.takeIf { it.lastPathSegment == RedirectSegment.DELETE_ACCOUNT.pathSegment }
                ?.let { returnUri ->
                    onDeleteAccountResult(returnUri)
                } ?: run {
                // Returning with no redirect during a delete-account flow, for example after
                // closing the browser, counts as a cancel; other flows just finish.
                if (intent.getStringExtra(SETTINGS_FLOW_TYPE_INTENT_EXTRA_KEY)
                    == SETTINGS_FLOW_TYPE_DELETE_ACCOUNT) {
                    handleDeleteAccountCanceled()
                }
            }
            // Every later resume ends the activity, whether or not a result was delivered.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Notifies the New Relic ApplicationStateMonitor of start and stop so that it counts this
        // activity.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    /**
     * Redirection URI result handler.
     */
    private fun onDeleteAccountResult(data: Uri) {
        log(Type.INFO, "DELETE ACCOUNT - REDIRECTION", data.toString())
        val status = data.getQueryParameter(DELETE_ACCOUNT_REDIRECTION_STATUS_KEY)
        val errorMessage = data.getQueryParameter(DELETE_ACCOUNT_REDIRECTION_ERROR_MESSAGE_KEY)
        // A missing or non-numeric code becomes 1111; for example "42" gives 42 and "abc" gives
        // 1111.
        val errorCode =
            data.getQueryParameter(DELETE_ACCOUNT_REDIRECTION_ERROR_CODE_KEY)?.toIntOrNull()
                ?: 1111
        // A null or unknown status, such as "pending", matches no branch, so no callback fires,
        // but the callback is still cleared below.
        when (status) {
            DeleteAccountStatus.SUCCESS.status -> handleDeleteAccountSuccess()
            // status!! cannot fail here because status has just matched a non-null constant.
            DeleteAccountStatus.LOGIN_REQUIRED.status -> handleLoginRequiredError(status!!, errorMessage ?: "")
            DeleteAccountStatus.FAILURE.status -> handleDeleteAccountFailure(status!!, errorCode, errorMessage ?: "")
            DeleteAccountStatus.CANCELLED.status -> handleDeleteAccountCanceled()
        }
        // Cleared after any redirect result, so a later result cannot reach the same callback.
        MyGaltetia.mDeleteAccountCallback = null
    }

    private fun clearAuthAndUserState() {
        log(Type.INFO, "DELETE ACCOUNT - CLEAR AUTH STATE", "")
        // Signs out, then clears persisted auth and user state; each step is skipped when the
        // locator or its service is null.
        serviceLocator?.myAuthorizaticationService?.signOut()
        serviceLocator?.authStateStorageService?.clearAuthState()
        serviceLocator?.userStorageService?.clearUserState()
    }

    private fun handleLoginRequiredError(status: String, errorMessage: String) {
        log(Type.ERROR, "DELETE ACCOUNT - LOGIN REQUIRED", errorMessage)
        clearAuthAndUserState()
        // Login-required is reported as a failure with code 1006 and the status string as the
        // error.
        handleDeleteAccountFailure(
            status = status,
            errorCode = 1006,
            errorMsg = errorMessage
        )
    }

    private fun handleDeleteAccountSuccess() {
        log(Type.INFO, "DELETE ACCOUNT - SUCCESS", "")
        clearAuthAndUserState()
        MyGaltetia.mDeleteAccountCallback?.onSuccess()
    }

    private fun handleDeleteAccountCanceled() {
        log(Type.INFO, "DELETE ACCOUNT - CANCELLED", "")
        MyGaltetia.mDeleteAccountCallback?.onCanceled()
    }

    private fun handleDeleteAccountFailure(status: String, errorCode: Int, errorMsg: String) {
        log(Type.ERROR, "DELETE ACCOUNT - FAILURE","status = $status, errorfailureCode = $errorCode, errorMessage = $errorMsg")
        // Uses the explicit-field constructor, so the error's type stays 0 and its errorUri stays
        // null.
        MyGaltetia.mDeleteAccountCallback?.onFailure(
            MyGaltetiaError(
                error = status,
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        )
    }

    /**
     * Account deletion status enum.
     */
    enum class DeleteAccountStatus(val status: String) {
        /**
         * Each value's string is compared with the status query parameter of the redirect URI.
         */
        SUCCESS("success"),
        FAILURE("failure"),
        LOGIN_REQUIRED("login_required"),
        CANCELLED("cancelled")
    }
}
