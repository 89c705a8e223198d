/*
 * Loads the order-return page from the activity's "webUrlOrderReturn" extra into a WebView and
 * turns ViewModel states into navigation. The ViewModel's web client is installed as the WebView's
 * client, and the states it reports reach this fragment as LiveData. The observer stops loading
 * and then either finishes with a result or swaps in WebViewErrorFragment. binding exists only
 * between onCreateView and onDestroyView, and every hook that touches it relies on that window.
 */
package com.mobile.jalrotor.order.returnweb

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.mobile.webpages.error.WebViewErrorFragment
import com.zando.android.app.jalrotor.R
import app.cookies.CookieSynchronizer
import app.binding.OrderReturnWebBinding
import app.analytics.Logger2 as Logger
import app.returns.ReturnStateProvider
import viewmodel.factory.JalrotorViewModelFactory

class WebOrderReturnFragment : Fragment() {

    /**
     * Typed as the interface but created as WebOrderReturnViewModel through the factory and scoped
     * to this fragment, so it survives configuration changes.
     */
    private val viewModel: ReturnStateProvider by lazy {
        ViewModelProvider(this, JalrotorViewModelFactory.factory).get(WebOrderReturnViewModel::class.java)
    }
    var binding: OrderReturnWebBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_web_order_return, container, false)
        val webView = ViewBindings.findChildViewById<WebViewOrderReturn>(view, R.id.wv_web_order_return)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.wv_web_order_return)
                )
        val layout = view as FrameLayout
        binding = OrderReturnWebBinding(layout, webView)
        return layout
    }

    /**
     * Detaching children and destroying the WebView before dropping the binding releases it; the
     * replace to WebViewErrorFragment below also runs this.
     */
    override fun onDestroyView() {
        binding!!.webView.run {
            removeAllViews()
            destroy()
        }
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding!!.run {
            webView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.run {
            webView.onResume()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val urlOrderReturn = requireActivity().intent.getStringExtra("webUrlOrderReturn")
        // If the extra is absent, nothing loads, but the state observer below is still registered.
        urlOrderReturn?.let { url ->
            val cookieWebView = binding!!.webView
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(cookieWebView, true)
            }
            CookieSynchronizer.syncCookies()
            // Domain takes only the URL's host part, without scheme or path; flush then persists
            // the cookie before the page is requested.
            CookieSynchronizer.cookieManager.setCookie(url, "app_webview=1; Domain=${Uri.parse(url).host}")
            CookieManager.getInstance().flush()
            binding!!.apply {
                // The cast requires a non-null returnWebCallback, so the ViewModel must have been
                // created with an interceptor.
                webView.webViewClient = viewModel.returnWebCallback as WebViewClient
                webView.settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = false
                }
                webView.initCookieManager()
                webView.loadUrl(url)
                // Below API 26 only; these settings are applied after loadUrl has already started.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webView.settings.run {
                        saveFormData = true
                        savePassword = false
                    }
                }
            }
        }
        // Bound to viewLifecycleOwner, so callbacks stop at onDestroyView and binding!! inside
        // them is non-null while they run.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WebOrderReturnViewState.NavigationState -> {
                    binding!!.webView.stopLoading()
                    when (state) {
                        is WebOrderReturnViewState.NavigationState.ShowErrorState -> {
                            (activity as? WebOrderReturnActivity)?.supportActionBar?.show()
                            (activity as? WebOrderReturnActivity)?.let {
                                // A missing extra becomes 0, while non-numeric text makes toLong
                                // throw.
                                val orderNumber = requireActivity().intent.getStringExtra("orderNumber")
                                // Replacing the activity's container removes this fragment and
                                // destroys its WebView; once the error fragment is first, the
                                // activity's back press finishes.
                                it.supportFragmentManager.beginTransaction()
                                        .replace(
                                                R.id.frmt_web_order_return,
                                                WebViewErrorFragment.newInstance(orderNumber?.toLong() ?: 0L),
                                        )
                                        .addToBackStack(WebViewErrorFragment::class.java.name)
                                        .commitAllowingStateLoss()
                            }
                            // Result reported to the caller if the user leaves from the error
                            // screen.
                            activity?.setResult(Activity.RESULT_CANCELED)
                        }
                        WebOrderReturnViewState.NavigationState.SuccessState -> {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                        is WebOrderReturnViewState.NavigationState.CloseState,
                        WebOrderReturnViewState.NavigationState.UnconfiguredState,
                        -> {
                            // Finishes without setting a result, so the caller gets whatever was
                            // set earlier, RESULT_CANCELED by default.
                            activity?.finish()
                        }
                    }
                }
                else -> {
                    // Reached for DefaultState, which the ViewModel's callback filters out before
                    // posting.
                    Logger.logWarning("WebOrderReturnViewModelContract.ViewState not configured.")
                }
            }
        }
    }
}
