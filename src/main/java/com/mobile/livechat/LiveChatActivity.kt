package com.mobile.livechat

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.callbacks.CallbackAdapter
import app.databinding.WebViewBinding
import app.livechat.LiveChatChromeClient
import app.livechat.LiveChatValueCallback
import com.mobile.jdomain.common.Resource
import com.zando.android.app.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The web live chat: loads the chat page whose address LiveChatViewModel fetches, lets the page
 * attach camera shots or files, and registers the device for chat push messages.
 */
@AndroidEntryPoint
class LiveChatActivity : Hilt_LiveChatActivity() {

    lateinit var binding: WebViewBinding

    private val viewModel: LiveChatViewModel by viewModels()

    var cameraImageUri: Uri? = null
    var cameraVideoUri: Uri? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Started by LiveChatChromeClient for the page's file picker; the answer goes back through
     * CallbackAdapter to filePathCallback.
     */
    val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this))

    /**
     * Run on every loaded chat page, so the page knows it is shown inside the app.
     */
    val javascript = "window.isMobileApp = true;"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_live_chat, null, false)
        val webView = ViewBindings.findChildViewById<WebView>(root, R.id.web_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.web_view))
        binding = WebViewBinding(root as ConstraintLayout, webView)
        setContentView(binding.root)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = LiveChatWebViewClient(this)
        webView.webChromeClient = LiveChatChromeClient(this)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.liveChat.collect { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> resource.data?.confs?.url?.let { webView.loadUrl(it) }
                        Resource.Status.ERROR -> Toast.makeText(
                            this@LiveChatActivity,
                            resource.message ?: getString(R.string.error_problem_fetching_data),
                            Toast.LENGTH_LONG
                        ).show()
                        Resource.Status.LOADING -> Unit
                    }
                }
            }
        }
    }

    /**
     * Hands the device's push ids to the chat page, so answers can reach the device as pushes.
     */
    fun registerDeviceForPushNotifications() {
        lifecycleScope.launch {
            val deviceId = viewModel.getFirebaseDeviceId()
            val tokenId = viewModel.getFirebaseTokenId()
            binding.webView.evaluateJavascript(
                "window.registerDevice && window.registerDevice('$deviceId', '$tokenId');",
                LiveChatValueCallback()
            )
        }
    }
}
