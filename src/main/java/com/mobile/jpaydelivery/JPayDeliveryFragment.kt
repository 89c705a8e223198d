/*
 * Shows an external payment page in a WebView. On view creation it sends the jpayUrl argument to
 * the view model, and renderViewState switches the loading, sign-in and error views; it loads the
 * returned URL only if it uses https, and otherwise reports the URL and swaps in an error
 * fragment. A successful sign-in in the authenticator view sends the same request again. Back
 * presses and dismissals depend on finishOnBack and paymentCompleted: either finish the activity
 * or show a confirmation dialog. The navigator comes from the host in onAttach and is cleared in
 * onDetach, so every call through it is null-safe.
 */
package com.mobile.jpaydelivery

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.analytics.StringUtils
import app.cookies.CookieSynchronizer
import app.presentation.CancelClickListener
import app.presentation.ClickHandler
import app.presentation.NavControllerProvider
import app.presentation.ProductViewContract
import app.ui.dialog.LogoutClickListener
import com.mobile.authenticator.AuthenticatorView
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.view.databinding.FragmentJpayDeliveryBinding
import com.mobile.webpages.error.WebViewErrorFragment
import com.zando.android.app.R
import dagger.hilt.android.AndroidEntryPoint
import navigation.ScreenCallbacks
import webview.CheckoutWebViewClient
import webview.JavascriptBridge

@AndroidEntryPoint
class JPayDeliveryFragment : Hilt_JPayDeliveryFragment(), ScreenCallbacks, ProductViewContract {

    /**
     * Set in onAttach from a host that implements NavControllerProvider and cleared in onDetach,
     * so calls through it do nothing while detached.
     */
    private var navController: JPayDeliveryNavigator? = null
    /**
     * Assigned in onCreateView, with its lifetime managed by the autoCleared delegate.
     */
    private var binding by autoCleared<FragmentJpayDeliveryBinding>()
    /**
     * Holds whatever showMessage last received and is returned as the title.
     */
    private var externalUrl: String? = null
    /**
     * Becomes true only after an https URL is handed to the WebView; refresh resets it and
     * isEnabled reports it.
     */
    private var pageLoaded: Boolean = false
    /**
     * Once enableFinishOnBack runs, back and dismiss finish the activity instead of asking through
     * the leave dialog.
     */
    private var finishOnBack: Boolean = false
    /**
     * Set by close(); afterwards showLeaveDialog finishes at once and showError hides both status
     * views.
     */
    private var paymentCompleted: Boolean = false
    private val viewModel by viewModels<JPayDeliveryViewModel>()
    /**
     * Stays empty when the argument is missing, and that empty value is still sent to the view
     * model.
     */
    private var jpayUrl: String = ""

    override fun showProgress() {
        with(binding) {
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
        }
    }

    override fun hideProgress() {
        binding.webview.stopLoading()
        navController?.activity?.finish()
    }

    override fun getTitle(): String? {
        return externalUrl
    }

    override fun isEnabled(): Boolean {
        return pageLoaded
    }

    override fun handleIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun refresh() {
        pageLoaded = false
    }

    /**
     * Always returns true, so this fragment handles back itself: finishOnBack wins first, then
     * WebView history if it can go back and has focus, and otherwise the leave dialog. An NPE from
     * goBack falls back to the dialog.
     */
    override fun isBackAllowed(): Boolean {
        if (binding.webview == null) {
            Logger2.logStackTrace()
        } else {
            binding.webview.canGoBack()
            binding.webview.hasFocus()
            Logger2.logStackTrace()
        }
        if (finishOnBack) {
            navController?.activity?.finish()
        } else if (binding.webview != null && binding.webview.canGoBack() && binding.webview.hasFocus()) {
            try {
                binding.webview.goBack()
            } catch (npe: NullPointerException) {
                Logger2.logError("WARNING: NPE ON WEB VIEW GO BACK, FALLBACK SHOW DIALOG")
                showLeaveDialog()
            }
        } else {
            showLeaveDialog()
        }
        return true
    }

    /**
     * Returns quietly when detached. Before payment completes, continue goes to
     * LogoutClickListener with LEAVE_CHOICE and cancel only closes the dialog. Show failures from
     * a stale window are recorded instead of crashing.
     */
    fun showLeaveDialog() {
        val activity = activity
            ?.let { activity }
            ?: return
        if (!paymentCompleted) {
            val builder = AlertDialog.Builder(
                activity,
                R.style.DialogCustomTheme
            )
            builder.setTitle(getString(R.string.leaving_external_payment_page_text))
            builder.setMessage(
                getString(
                    R.string.leaving_external_payment_page_sub_text
                )
            )
            builder.setPositiveButton(
                getString(R.string.continue_label),
                LogoutClickListener(
                    this, LEAVE_CHOICE
                )
            )
            builder.setNegativeButton(
                getString(R.string.cancel_label),
                CancelClickListener()
            )
            val dialog = builder.create()
            try {
                dialog.show()
            } catch (e: IllegalStateException) {
                CrashReporter.recordException(e)
            } catch (e: WindowManager.BadTokenException) {
                CrashReporter.recordException(e)
            }
        } else {
            activity.finish()
        }
    }

    /**
     * While payment is unfinished this shows the loading view rather than the error view; once
     * completed, both are hidden.
     */
    override fun showError() {
        if (paymentCompleted) {
            with(binding) {
                errorView.visibility = View.GONE
                loadingView.visibility = View.GONE
            }
        } else {
            with(binding) {
                errorView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The WebView is destroyed here and must not be used afterwards.
     */
    override fun onBack() {
        binding.webview.destroy()
    }

    fun enableFinishOnBack() {
        finishOnBack = true
    }

    override fun close() {
        paymentCompleted = true
    }

    /**
     * Same choice as back handling, but without trying WebView history.
     */
    override fun onDismiss() {
        if (finishOnBack) {
            navController?.activity?.finish()
        } else {
            showLeaveDialog()
        }
    }

    override fun showMessage(message: String?) {
        externalUrl = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results so the authenticator view can finish a sign-in started from it.
        binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavControllerProvider) {
            navController = context.navController
        } else {
            // Fails at attach time when the host cannot provide a navigator.
            throw RuntimeException("$context must implement ExternalPaymentNavControllerProvider")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only runs when the argument exists, leaving the empty default otherwise.
        arguments?.getString(JPAY_URL_INTENT_KEY)?.run {
            jpayUrl = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJpayDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        navController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so states arrive only once the view is started and the
        // WebView setup below has completed.
        viewModel.liveEvents.observe(viewLifecycleOwner, this@JPayDeliveryFragment::renderViewState)

        // The first request is sent on every view creation; the page load happens later in
        // renderViewState.
        viewModel.handleAction(JPayDeliveryContract.Action.NonceUrl(jpayUrl))
        binding.webview.requestFocus()
        // A successful authentication repeats the URL request; the safe call skips observing when
        // no LiveData is returned.
        AuthenticatorView.getAuthenticationStateLiveData(binding.authenticatorViewContent, this)
            ?.observe(viewLifecycleOwner) { apiResource ->
                if (apiResource.isSuccess()) {
                    viewModel.handleAction(JPayDeliveryContract.Action.NonceUrl(jpayUrl))
                }
            }
        // The sign-in button is routed through ClickHandler with SIGN_IN_ON_WEB.
        binding.authenticatorViewContent.findViewById<View>(R.id.bt_sign_in)
            .setOnClickListener(ClickHandler(this, SIGN_IN_ON_WEB))

        // Cookies, including third-party ones, are enabled, synced and flushed before any page
        // loads, so the app session reaches the web page.
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        cm.setAcceptThirdPartyCookies(binding.webview, true)
        CookieSynchronizer.syncCookies()
        CookieManager.getInstance().flush()
        val webViewClient = CheckoutWebViewClient(this)
        binding.webview.webViewClient = webViewClient
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.allowFileAccess = false
        // Appends a space and the shop path to the default agent, e.g. "<default agent> " followed
        // by shopPath.
        binding.webview.settings.userAgentString = binding.webview.settings.userAgentString + SPACE +
                AigRestContract.INSTANCE.shopPath
        // These form and password settings are applied only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.webview.settings.saveFormData = true
            binding.webview.settings.savePassword = false
        }
        // Page scripts reach JavascriptBridge under the name "INTERFACE", which relies on
        // JavaScript being enabled above.
        binding.webview.addJavascriptInterface(JavascriptBridge(this), "INTERFACE")
    }

    /**
     * Each state sets all three views: Loading shows only loading, Hidden only sign-in,
     * ErrorScreen only error, and SuccessScreen hides all three and tries to load.
     */
    private fun renderViewState(state: JPayDeliveryContract.ViewState) = with(binding) {
        loadingView.isVisible = state is JPayDeliveryContract.ViewState.Screen.Loading
        authenticatorViewContent.isVisible = state is JPayDeliveryContract.ViewState.Screen.Hidden
        errorView.isVisible =
            state is JPayDeliveryContract.ViewState.Screen.ErrorScreen
        if(state is JPayDeliveryContract.ViewState.Screen.SuccessScreen) {
            val urlToGo = state.url
            val uri = Uri.parse(urlToGo)
            if(StringUtils.isNotNullOrEmpty(urlToGo) && (uri.scheme != null && uri.scheme.equals("https", ignoreCase = true)) ) {
                webview.loadUrl(urlToGo ?: "")
                pageLoaded = true
            } else {
                //Log Error
                CrashReporter.recordException(Exception("Loading a non https url: $jpayUrl"))
                showWebViewError()
            }
        }
    }

    /**
     * Pops the current back-stack entry immediately, then replaces the container with the error
     * fragment; committing with state loss lets this run after state is saved. Nothing happens
     * without a navigator.
     */
    fun showWebViewError() {
        val fragmentManager = navController?.fragmentManager
        navController?.run {
            fragmentManager?.popBackStackImmediate()
            val transaction = fragmentManager?.beginTransaction()
            transaction?.replace(containerId, WebViewErrorFragment.newInstance(0))
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
        }
    }

    companion object

}

/**
 * Argument key read in onCreate.
 */
private const val JPAY_URL_INTENT_KEY = "jpayUrl"
/**
 * Request code handed to ClickHandler for the sign-in button.
 */
private const val SIGN_IN_ON_WEB: Int = 0
/**
 * Choice code handed to LogoutClickListener by the leave dialog.
 */
private const val LEAVE_CHOICE = 1
/**
 * Separator between the default user agent and the shop path.
 */
private const val SPACE = " "
