/*
 * Loads the order return URL from the activity intent into a WebView after preparing cookies and
 * settings. It then reacts to the view states the shared view model emits as the WebView
 * navigates. The view model comes from the activity's ViewModelProvider, so the host must be
 * WebOrderReturnActivity. The view model's WebViewClient drives the WebView, and its state
 * LiveData is observed for the view's lifetime. Intercepted states stop loading, then show the
 * error screen, finish with RESULT_OK for the order list, or finish for order detail and login.
 */
package com.mobile.account.order.returnweb

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.main.config.build.helper.AppBuildConfigHelper
import app.main.feature.account.orderreturn.ViewState
import app.main.feature.account.orderreturn.WebOrderReturnViewModel
import app.main.feature.account.orderreturn.WebOrderReturnViewModelContract
import app.main.feature.account.orderreturn.WebOrderReturnViewModelFactory
import app.main.web.WebCookies
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.utils.output.Print
import com.mobile.webpages.error.WebViewErrorFragment
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class WebOrderReturnFragment : Fragment() {

    lateinit var viewModel: WebOrderReturnViewModelContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as WebOrderReturnActivity).let {
            // Shared factory, created lazily with double-checked locking
            val factory = WebOrderReturnViewModelFactory.instance ?: synchronized(WebOrderReturnViewModelFactory::class.java) {
                WebOrderReturnViewModelFactory.instance
                        ?: WebOrderReturnViewModelFactory().also { created -> WebOrderReturnViewModelFactory.instance = created }
            }
            // Scoped to the activity, so the same view model instance is kept when this fragment
            // is replaced by the error screen.
            viewModel = ViewModelProvider(it, factory)[WebOrderReturnViewModel::class.java]
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing loads when the intent lacks this extra, but the state observer below is still
        // registered.
        requireActivity().intent.getStringExtra("webUrlOrderReturn")?.let {url ->
            val webViewOrderReturn: WebViewOrderReturn = requireView().findViewById(R.id.wv_web_order_return)

            // Cookies, third-party ones included, are accepted for this WebView. An app_webview=1
            // cookie scoped to the URL's host is set and flushed before loadUrl runs.
            CookieManager.getInstance().let { cookieManager ->
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(webViewOrderReturn, true)
                WebCookies.initialize()
                WebCookies.cookieManager.setCookie(url, "app_webview=1; Domain=${Uri.parse(url).host}")
                CookieManager.getInstance().flush()
            }

            // The cast throws unless the view model returns a WebViewClient; that client turns
            // navigations into the states observed below.
            requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return)?.webViewClient = viewModel.getWebViewClient() as WebViewClient

            requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return)?.apply {
                settings?.javaScriptEnabled = true
                settings?.allowFileAccess = false
                // Appends the build's external tag to the WebView's default user agent.
                settings?.userAgentString += " ${AppBuildConfigHelper.Companion.getInstance().externalUaTag}"
                loadUrl(url)
            }

            if (DeviceInfoHelper.isPreOreo_26()) {
                requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return).settings.let { setting -> setting.saveFormData = true }
                requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return).settings.let { setting -> setting.savePassword = false }
            }
        }

        class ViewStateConsumer : (ViewState) -> Unit {
            override fun invoke(viewState: ViewState) {
                // Every intercepted state halts the current load before any screen change.
                if (viewState is ViewState.Intercepted) {
                    requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return)?.stopLoading()
                }

                if (viewState is ViewState.Intercepted.Error) {
                    (activity as? WebOrderReturnActivity)?.setActionBarVisible(true)
                    (activity as? WebOrderReturnActivity)?.presenter?.let { presenter ->
                        val orderNumber: Long = requireActivity().intent.getStringExtra("orderNumber")?.toLong() ?: 0L
                        val fragment = WebViewErrorFragment()
                        val args = Bundle()
                        args.putLong("orderNumber", orderNumber)
                        fragment.arguments = args

                        // The error fragment replaces this one in the activity's container and
                        // joins the back stack. commitAllowingStateLoss lets the swap run even if
                        // state was already saved when the callback arrives. Once it is first, the
                        // activity's back handling finishes the screen.
                        presenter.activityFragmentManager.beginTransaction()
                            .replace(R.id.frmt_web_order_return, fragment)
                            .addToBackStack(WebViewErrorFragment::class.java.name)
                            .commitAllowingStateLoss()
                    }
                } else if (viewState == ViewState.Intercepted.OrderList) {
                    // Reaching the order list is treated as success, so the caller receives
                    // RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                } else if (viewState == ViewState.Intercepted.OrderDetail || viewState is ViewState.Intercepted.Login) {
                    // Order detail and login close the screen without setting a result.
                    activity?.finish()
                } else {
                    Print.i("WebOrderReturnViewModelContract.ViewState not configured.")
                }
            }
        }

        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.getViewState().observe(viewLifecycleOwner, Observer(ViewStateConsumer()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_web_order_return, container, false)

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return)?.onResume()
    }

    override fun onDestroyView() {
        // Runs before super so requireView still returns the view; the WebView's children are
        // removed and then it is destroyed.
        requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return)?.removeAllViews()
        requireView().findViewById<WebViewOrderReturn>(R.id.wv_web_order_return)?.destroy()

        super.onDestroyView()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
