package com.mobile.checkout.externalpayment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.cookies.CookieSynchronizer
import app.ui.binding.WebViewBinding
import app.webview.WebClient
import app.webview.WebClientListener
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.newFramework.forms.PaymentMethodForm
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.product.Recommendation
import com.mobile.view.error.ErrorView
import com.zando.android.app.R
import listeners.AddressListActionListener
import navigation.NavController2
import navigation.NavHost
import navigation.ScreenCallbacks
import java.net.URLEncoder

/**
 * The old checkout's external payment: the order's payment form ("PAYMENT_METHOD") is opened on the
 * provider's page in a web view. When the shop's success page loads, the activity closes with
 * RESULT_OK and the order ("order_number", "recommended_products", "cart_entity"); a cancelled
 * payment, back or close returns RESULT_CANCELED, so the checkout goes back to the payment step.
 */
class CheckoutExternalPaymentFragment : Fragment(), ScreenCallbacks, WebClientListener, AddressListActionListener {

    var navController: NavController2? = null
    var binding: WebViewBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navController = (context as? NavHost)?.getNavController()
    }

    override fun onDetach() {
        super.onDetach()
        navController = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
                    binding = WebViewBinding(view as ConstraintLayout, errorView, loadingBar, webView)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment page is opened with the shop's session cookies
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        CookieSynchronizer.syncCookies()
        cookieManager.flush()
        binding?.webView?.apply {
            webViewClient = WebClient(this@CheckoutExternalPaymentFragment)
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
        }
        openPaymentForm()
    }

    override fun onDestroyView() {
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * Sends the payment form to its action: a POST form posts its fields, any other method appends
     * them to the action's query.
     */
    private fun openPaymentForm() {
        val form = arguments?.getParcelable<PaymentMethodForm>("PAYMENT_METHOD") ?: return
        val action = form.action ?: return
        val params = form.fields.orEmpty()
            .filter { it.key != null && it.value != null }
            .joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        if (form.method.equals("post", ignoreCase = true)) {
            binding?.webView?.postUrl(action, params.toByteArray())
        } else if (params.isEmpty()) {
            binding?.webView?.loadUrl(action)
        } else {
            binding?.webView?.loadUrl(action + (if (action.contains("?")) "&" else "?") + params)
        }
    }

    /** Closes the activity with the paid order for the checkout's success step. */
    private fun finishWithOrder() {
        val activity = navController?.activity ?: return
        val data = Intent()
            .putExtra("order_number", arguments?.getString("ORDER_NUMBER"))
            .putExtra("recommended_products", arguments?.getParcelable<Recommendation>("RECOMMENDATION"))
            .putExtra("cart_entity", arguments?.getParcelable<CartEntity>("CART_DATA"))
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /**
     * Reacts to the shop's own pages: the success page on the shop's own server ends the payment, a
     * cancellation closes it.
     */
    private fun handleShopPage(url: String): Boolean = when {
        url.contains("checkout/success/order-number/") && JCheckoutActivity.isShopUrl(url) -> {
            finishWithOrder()
            true
        }
        url.contains("pay/customerCancellation") || url.contains("payment/cancel/confirm") -> {
            navController?.closeActivity()
            true
        }
        else -> false
    }

    override fun openUri(path: Uri) {
        val url = path.toString()
        when (path.scheme) {
            "http", "https" -> if (!handleShopPage(url)) binding?.webView?.loadUrl(url)
            // The provider's "back to the app" link carries the page it was sent from
            "shopredirect" -> handleShopPage(url.removePrefix("shopredirect://paycallback/"))
            else -> try {
                startActivity(Intent(Intent.ACTION_VIEW, path))
            } catch (e: ActivityNotFoundException) {
                // No app handles this link; the payment page stays open.
            }
        }
    }

    override fun notifyPageStarted() {
        binding?.errorView?.visibility = View.GONE
        binding?.loadingBar?.visibility = View.VISIBLE
    }

    override fun notifyPageFinished(url: String) {
        if (handleShopPage(url)) return
        binding?.loadingBar?.visibility = View.GONE
        binding?.webView?.visibility = View.VISIBLE
    }

    override fun notifyResourceLoaded(url: String) {
        // Sub-resources of a page change nothing here; only whole pages are followed.
    }

    override fun notifyError(errCode: Int, failingUrl: String, description: String) {
        binding?.apply {
            loadingBar.visibility = View.GONE
            webView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorView.showErrorState(errCode, viewLifecycleOwner.lifecycle, this@CheckoutExternalPaymentFragment)
        }
    }

    override fun notifySslError(primaryError: Int, failingUrl: String, error: String) {
        notifyError(primaryError, failingUrl, error)
    }

    /** The error view's retry sends the payment form again. */
    override fun onRetry() {
        binding?.errorView?.visibility = View.GONE
        openPaymentForm()
    }

    /** Back steps back inside the payment page while it has history. */
    override fun isBackAllowed(): Boolean {
        val webView = binding?.webView ?: return false
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    override fun onDismiss() {
        navController?.closeActivity()
    }
}
