/*
 * Shows the return policy page from the "webUrlOrderReturn" extra in a data-bound WebView. Its
 * client is a WebViewReturnOrderClient built directly, with no ViewModel or state observer. Back
 * steps through web history before closing, and the WebView follows the activity's pause, resume
 * and destroy.
 */
package com.mobile.jalrotor.order.returnweb

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zando.android.app.jalrotor.R
import app.binding.ReturnPolicyBindingBase
import com.mobile.jaccount.order.returnweb.ReturnOrderUrls
import com.mobile.jaccount.order.returnweb.WebViewReturnOrderClient

class WebOrderReturnPolicyActivity : AppCompatActivity() {

    private var binding: ReturnPolicyBindingBase? = null

    override fun onBackPressed() {
        binding!!.run {
            if (webView.canGoBack()) webView.goBack()
            else super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_order_return_policy)
        val url = intent.getStringExtra("webUrlOrderReturn")
        // A missing extra leaves the WebView blank; domain is the full URL handed to loadUrl.
        url?.let { domain ->
            binding!!.apply {
                webView.apply {
                    webViewClient = WebViewReturnOrderClient(ReturnOrderUrls())
                    settings.apply {
                        javaScriptEnabled = true
                        allowFileAccess = false
                    }
                    initCookieManager()
                    loadUrl(domain)
                }
            }
        }
    }

    override fun onDestroy() {
        // binding is released only here, so back handling and the lifecycle hooks rely on it being
        // set from onCreate onward.
        binding!!.webView.run {
            removeAllViews()
            destroy()
        }
        binding = null
        super.onDestroy()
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
}
