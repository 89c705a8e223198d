/*
 * Runs an external payment page inside a WebView during checkout: the WebView client callbacks
 * become actions sent to the view model, and the fragment reacts to the states and events the view
 * model emits. The setup has to happen in order. onAttach builds the view model factory and the
 * rest contract. onCreate registers the back handler. onCreateView binds the views. onViewCreated
 * wires the observers, cookies, WebView settings and JS bridge, then starts loading. The binding
 * is shared by every callback and becomes null after onDestroyView, so each access to it is
 * null-safe.
 */
package com.mobile.jcheckout.externalPayment

import app.analytics.CrashReporter
import app.analytics.Logger2
import android.content.ActivityNotFoundException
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
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.mobile.app.GaltetiaApplication
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.utils.dialogfragments.AlertDialogHolder.BuilderHolder
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.error.ErrorView
import com.zando.android.app.jcheckout.R
import com.zando.android.app.R as AppR
import components.ComponentProvider
import app.cookies.CookieSynchronizer
import di.AppComponent
import dagger.internal.Preconditions
import di.DaggerViewModelFactory
import kotlinx.coroutines.launch
import listeners.AddressListActionListener
import app.checkout.di.PaymentModule
import payment.external.ExternalPaymentCancelListener
import payment.external.ExternalPaymentContract
import payment.ExternalPaymentFragmentArgs
import payment.ExternalPaymentToOrderSuccessDirections
import payment.StayOnPageListener
import app.ui.binding.WebViewBinding
import app.webview.ContentFailListener
import app.webview.JsBridge
import app.webview.WebClient
import app.webview.WebClientListener
import java.nio.charset.Charset
import java.util.Collections

class JCheckoutExternalPaymentFragment :
    Fragment(),
    WebClientListener,
    ContentFailListener,
    AddressListActionListener {

    /**
     * The view model is created lazily through viewModelFactory, which only onAttach assigns, so
     * it must not be read before the fragment is attached.
     */
    val viewModel: ExternalPaymentContract by viewModels<ExternalPaymentViewModel> { viewModelFactory }
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive after that find null
     * and do nothing.
     */
    var binding: WebViewBinding? = null
    private val navArgs by navArgs<ExternalPaymentFragmentArgs>()
    /**
     * Assigned in onAttach; its shopPath is appended to the WebView user agent in onViewCreated.
     */
    lateinit var aigRestContract: AigRestContract

    override fun openUri(uri: Uri) {
        // Both whitelists are null when no paymentOrderModel was passed; the view model decides
        // from them whether the URI is handled.
        val action = ExternalPaymentAction.OnLoad(
            uri,
            navArgs.paymentOrderModel?.whitelistedSchemes,
            navArgs.paymentOrderModel?.whitelistedDomains
        )
        viewModel.setListener(action)
    }

    private lateinit var callback: OnBackPressedCallback

    override fun onContentFailed() {
        // The teardown runs in lifecycleScope, so it happens on the main thread and is dropped
        // once the fragment lifecycle is destroyed.
        lifecycleScope.launch {
            if (binding?.webView != null) {
                try {
                    // removeAllViews can throw IllegalArgumentException; catching it lets destroy
                    // still run.
                    binding?.webView?.removeAllViews()
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
                binding?.webView?.destroy()
            }
        }
        // The error step is reported first, then the view model is reset.
        viewModel.setListener(ExternalPaymentAction.ShowStepError)
        viewModel.setListener(ExternalPaymentAction.Reset)
    }

    override fun notifyPageFinished(url: String) {
        viewModel.setListener(ExternalPaymentAction.OnPageFinished(url))
    }

    override fun notifyResourceLoaded(url: String) {
        viewModel.setListener(ExternalPaymentAction.OnLoadResource(url))
    }

    /**
     * Shared by notifyPageStarted and the Loading state; only the loading bar stays visible.
     */
    private fun showProgress() {
        binding?.errorView?.visibility = View.GONE
        binding?.loadingBar?.visibility = View.VISIBLE
        binding?.webView?.visibility = View.GONE
    }

    override fun onRetry() {
        // Sends the same Reset action that follows a content failure.
        viewModel.setListener(ExternalPaymentAction.Reset)
    }

    fun showLeavePageDialog() {
        val cancelListener = StayOnPageListener()
        val leavePageListener = ExternalPaymentCancelListener(this)
        // With no context, for example after detaching, build is null and no dialog is shown.
        // Continue goes to ExternalPaymentCancelListener with this fragment, and Cancel goes to
        // StayOnPageListener.
        val build = context?.let {
            BuilderHolder(it).also {

                it.builder
                    .setTitle(
                        getString(AppR.string.leaving_external_payment_page_text)
                    )

                it.builder
                    .setMessage(
                        getString(AppR.string.leaving_external_payment_page_sub_text)
                    )

                it.builder
                    .setPositiveButton(
                        getString(AppR.string.continue_label),
                        leavePageListener
                    )
                it.builder
                    .setNegativeButton(
                        getString(AppR.string.cancel_label),
                        cancelListener
                    )
            }
        }?.builder?.create()

        // Showing can fail when the window is no longer valid; report it instead of crashing.
        try {
            build?.show()
        } catch (e: IllegalStateException) {
            CrashReporter.recordException(e)
        } catch (e: WindowManager.BadTokenException) {
            CrashReporter.recordException(e)
        }
    }

    override fun notifyPageStarted() {
        showProgress()
    }

    override fun notifyError(errorCode: Int, errorUrl: String, errorMessage: String) {
        // A general load error and an SSL error (below) send the same action, so the view model
        // can tell them apart only by code, URL and message.
        viewModel.setListener(
            ExternalPaymentAction.ProcessReceivedError(
                errorUrl,
                errorCode,
                errorMessage
            )
        )
    }

    override fun notifySslError(errorCode: Int, errorUrl: String, errorMessage: String) {
        viewModel.setListener(
            ExternalPaymentAction.ProcessReceivedError(
                errorUrl,
                errorCode,
                errorMessage
            )
        )
    }

    fun onPageDismissed() {
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the factory and aigRestContract are ready before the view model
        // or the WebView setup need them.
        val appComponent = ComponentProvider.get(
            requireActivity().applicationContext,
            AppComponent::class.java
        )

        // The factory's map holds only ExternalPaymentViewModel, so it serves only that view model
        // class.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(
                ExternalPaymentViewModel::class.java,
                PaymentModule(appComponent).paymentViewModelProvider
            )
        )

        val restContract = appComponent.getRestContract()
        // Throws if the component returns null, so aigRestContract never holds null.
        Preconditions.checkNotNullFromComponent(restContract)
        aigRestContract = restContract
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GaltetiaApplication()
        // Shows the leave dialog when the WebView is gone, has no history or is not focused, and
        // otherwise steps back in the WebView. For example, pressing back on the first loaded page
        // shows the dialog.
        callback =
            requireActivity().onBackPressedDispatcher.addCallback {
                if (binding?.webView == null ||
                    binding?.webView?.canGoBack() != true

                    ||
                    binding?.webView?.hasFocus() != true
                ) {
                    showLeavePageDialog()
                } else {
                    try {
                        binding?.webView?.goBack()
                    } catch (ex: NullPointerException) {
                        // If goBack fails with an NPE, the fallback is the same dialog as having
                        // no history.
                        Logger2.logError("WARNING: NPE ON WEB VIEW GO BACK, FALLBACK SHOW DIALOG")
                        showLeavePageDialog()
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The views are bound by hand. missingId always holds the id of the lookup that just ran,
        // so the exception names the first absent view. If progress_bar is missing, the message
        // names progress_bar, not web_view.
        val view = inflater.inflate(R.layout.fragment_jcheckout_external_payment, container, false)
        var missingId = R.id.error_view
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, missingId)
        if (errorView != null) {
            missingId = R.id.progress_bar
            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
            if (loadingBar != null) {
                missingId = R.id.web_view
                val webView = ViewBindings.findChildViewById<WebView>(view, missingId)
                if (webView != null) {
                    // The root of the layout is expected to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    val rootLayout = view as ConstraintLayout
                    binding = WebViewBinding(rootLayout, errorView, loadingBar, webView)
                    return rootLayout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // The callback was added without a lifecycle owner, so it stays on the activity dispatcher
        // until it is removed here.
        callback.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super and before binding is cleared, while the reference
        // is still reachable.
        if (binding?.webView != null) {
            try {
                binding?.webView?.removeAllViews()
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
            binding?.webView?.destroy()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // An NPE while pausing the WebView is logged rather than allowed to crash the pause.
        try {
            binding?.webView?.onPause()
        } catch (ex: java.lang.NullPointerException) {
            Logger2.logException("WARNING: NPE ON PAUSE WEB VIEW", ex)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Idle is the only state that shows the WebView; Loading reuses showProgress.
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) { status ->
            when (status) {
                ExternalPaymentState.Loading -> showProgress()
                ExternalPaymentState.Idle -> {
                    binding?.errorView?.visibility = View.GONE
                    binding?.loadingBar?.visibility = View.GONE
                    binding?.webView?.visibility = View.VISIBLE
                }
            }
        }

        viewModel.getViewModel().observe(viewLifecycleOwner) { event ->
            when (event) {
                is ExternalPaymentEvent.PostUrlGetMethod -> {
                    binding?.webView?.loadUrl(event.url)
                }

                is ExternalPaymentEvent.PostUrlPostMethod -> {
                    // Form data is encoded with the platform default charset before posting.
                    binding?.webView?.postUrl(
                        event.url,
                        event.postData.toByteArray(Charset.defaultCharset())
                    )
                }

                ExternalPaymentEvent.ClosePaymentPage -> {
                    (activity as JCheckoutActivity).setWarningMessage(
                        WarningMessage(
                            getString(AppR.string.external_payment_exit_message),
                            WarningMessage.Type.ERROR
                        )
                    )
                    binding?.rootLayout?.findNavController()?.navigateUp()
                }

                is ExternalPaymentEvent.GoToOrderSuccessPage -> {
                    val action =
                        ExternalPaymentToOrderSuccessDirections(event.orderNumber)
                    // The order number from the event becomes the argument of the success
                    // destination.
                    binding?.rootLayout?.findNavController()?.navigate(action)
                }

                is ExternalPaymentEvent.LoadUrl -> {
                    // An intent is built only when the event has an action. If no app handles it,
                    // it is ignored. loadUrl is checked separately, so one event can both open an
                    // app and load the URI in the WebView.
                    val intent = event.intentAction?.let { action ->
                        Intent(action, event.uri)
                    }
                    if (intent != null) {
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app can handle this intent; ignore it.
                        }
                    }
                    if (event.loadUrl) {
                        binding?.webView?.loadUrl(event.uri.toString())
                    }
                }
            }
        }

        // Cookies, including third-party cookies for this WebView, are accepted, synchronized and
        // flushed before the first page load, so the payment page can use them.
        binding?.webView?.requestFocus()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding?.webView, true)
        CookieSynchronizer.syncCookies()
        cookieManager.flush()
        val webClient = WebClient(this)
        binding?.apply {
            webView.apply {
                webViewClient = webClient
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = false
                    // The shop path is appended to the default agent, for example "Mozilla/5.0 …
                    // Mobile" becomes "Mozilla/5.0 … Mobile <shopPath>".
                    userAgentString = "${settings.userAgentString} ${aigRestContract.shopPath}"
                }
            }
        }

        // These form-data and password settings are applied only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding?.webView?.settings?.saveFormData = true
            @Suppress("DEPRECATION")
            binding?.webView?.settings?.savePassword = false
        }
        // Page JavaScript reaches JsBridge through a global object named INTERFACE.
        binding?.webView?.addJavascriptInterface(JsBridge(this), "INTERFACE")

        // The URL is loaded directly only when it is given and there is neither a payment name nor
        // an order model. Every other case goes to the view model, with an empty name when
        // paymentSelectedName is null.
        if (navArgs.url != null && navArgs.paymentSelectedName == null && navArgs.paymentOrderModel == null) {
            navArgs.url?.let {
                binding?.webView?.loadUrl(it)
            }
        } else {
            viewModel.setListener(
                ExternalPaymentAction.StartCheckoutPayment(
                    navArgs.paymentOrderModel,
                    navArgs.paymentSelectedName ?: ""
                )
            )
        }
    }
}
