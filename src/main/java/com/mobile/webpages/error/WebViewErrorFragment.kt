/*
 * Shows a web error screen with an optional order number and a live-chat entry. Its
 * ErrorRetryHandler comes from a view model scoped to the fragment and built by a shared factory.
 * onCreateView binds the layout to that handler, and onViewCreated observes persistent state and
 * one-off effects, then sends RetryAction to start loading. Chat session callbacks send
 * EnableLiveChat actions, and the effects enable, inflate or launch live chat.
 */
package com.mobile.webpages.error

import delegates.autoCleared
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProductDetailsBinding3 as WebviewErrorFragmentBinding
import com.mobile.gamification.FragmentClickListener
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.livechat.LiveChatActivity
import com.mobile.livechat.salesforce.LiveChatSalesForceProvider
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R
import app.livechat2.ChatSessionCallbacks
import webpages.WebPagesViewModelFactory
import retry.ErrorRetryHandler
import app.ui.state.DataState

class WebViewErrorFragment : Fragment(), ChatSessionCallbacks {

    /**
     * Creates the shared factory at most once across threads by checking it again inside the lock.
     * The view model is scoped to this fragment, so it survives configuration changes.
     */
    internal val productItem: ErrorRetryHandler by lazy {
        // Lazily creates the shared factory instance
        var factory = WebPagesViewModelFactory.instance
        if (factory == null) {
            synchronized(WebPagesViewModelFactory::class.java) {
                factory = WebPagesViewModelFactory.instance
                if (factory == null) {
                    factory = WebPagesViewModelFactory()
                    WebPagesViewModelFactory.instance = factory
                }
            }
        }
        ViewModelProvider(this, factory!!).get(WebViewErrorViewModel::class.java)
    }

    private var binding by autoCleared<WebviewErrorFragmentBinding>()

    /**
     * Sends EnableLiveChat with true when the chat session disconnects and with false while it is
     * connecting.
     */
    override fun onDisconnected() {
        productItem.sendAction(ErrorAction.EnableLiveChat(true))
    }

    override fun onConnecting() {
        productItem.sendAction(ErrorAction.EnableLiveChat(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop with the view. RetryAction is sent
        // only after they are attached, so its results are observed.
        productItem.getLiveState().observe(viewLifecycleOwner, Observer { configureViewStateLiveEvents(it) })
        productItem.getEffects().observe(viewLifecycleOwner, Observer { configureViewStateSingleLiveEvents(it) })
        //initial action
        productItem.sendAction(ErrorAction.RetryAction)
    }

    private fun configureViewStateLiveEvents(state: LiveState) {
        when (state) {
            is LiveState.Loaded -> {
                if (arguments != null) {
                    // getLong returns 0 when the key is absent, so a missing or zero order number
                    // hides the label. newInstance(1234) shows a label formatted with 1234.
                    val orderNumber = arguments!!.getLong(ORDER_NUMBER)
                    if (orderNumber != null && orderNumber != 0L) {
                        binding.tvWebErrorOrderNr.visibility = View.VISIBLE
                        binding.tvWebErrorOrderNr.setFormattedText(R.string.order_number_formatter, orderNumber)
                    } else {
                        binding.tvWebErrorOrderNr.visibility = View.GONE
                    }
                } else {
                    binding.tvWebErrorOrderNr.visibility = View.GONE
                }
            }
            is LiveState.Loading -> {

            }
        }
    }

    private fun configureViewStateSingleLiveEvents(effect: ErrorEffect) {
        when (effect) {
            is ErrorEffect.InflateLiveChatButton -> {
                val toInflate = effect.toInflate
                // Comparing with true treats a null toInflate as false, which hides the button and
                // selects the plain contact text.
                binding.tvWebErrorLiveChat.visibility = if (toInflate == true) View.VISIBLE else View.GONE
                if (toInflate == true) {
                    binding.tvWebErrorLiveChat.setOnClickListener(FragmentClickListener(this@WebViewErrorFragment, 1))
                    binding.tvWebErrorContact.setText(getString(R.string.live_chat_or_contact_us))
                } else {
                    binding.tvWebErrorContact.setText(getString(R.string.error_contact_us))
                }
            }
            is ErrorEffect.EnableLiveChat -> {
                val liveChatConfig = effect.liveChatConfig

                val chatProvider = liveChatConfig?.chatProvider

                // The button is enabled only when the provider matches one of the two known
                // strings and that provider's readiness check is true. A null config or any other
                // provider disables it.
                if (chatProvider == "salesforce")
                    binding.tvWebErrorLiveChat.isEnabled = liveChatConfig?.isSalesForceReady() == true
                else if (chatProvider == "sprinklr")
                    binding.tvWebErrorLiveChat.isEnabled = liveChatConfig?.isConfigured() == true
                else
                    binding.tvWebErrorLiveChat.isEnabled = false
            }
            is ErrorEffect.GoToLiveChat -> {
                val liveChatConfig = effect.liveChatConfig

                if (liveChatConfig != null) {
                    // The click is tracked before dispatching, even if the chat then cannot start
                    // because the provider config is missing. Chat is started with the selected
                    // shop's currency.
                    AppTracker.getInstance().startLiveChatClick()
                    val shopId = ShopSelector.getInstance()
                    val activity = activity
                    val chatProvider = liveChatConfig.chatProvider
                    if (chatProvider == "salesforce") {
                        val config = liveChatConfig.liveChatSalesForceConfig
                        if (config != null) {
                            LiveChatSalesForceProvider.startChat(activity, config, shopId.currency, this@WebViewErrorFragment)
                        }
                    } else if (chatProvider == "sprinklr") {
                        if (activity != null) {
                            activity.startActivity(Intent(activity, LiveChatActivity::class.java))
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated: WebviewErrorFragmentBinding = WebviewErrorFragmentBinding.inflate(inflater, container, false)
        // The same handler is bound twice. The second binding gets it only if it is also a
        // DataState, and null otherwise.
        inflated.setSellerItem(productItem)
        inflated.lifecycleOwner = viewLifecycleOwner
        inflated.setFragment(this)
        inflated.setProductItem(productItem as? DataState)
        binding = inflated
        return inflated.root
    }

    override fun onResume() {
        super.onResume()
        // Requires the host to be an AppCompatActivity. The title is set and the page view is
        // tracked on every resume, not just the first.
        val actionbar = (this.activity!! as AppCompatActivity).supportActionBar
        actionbar?.setTitle(R.string.webview_error_title)
        AppTracker.getInstance().trackPage(TrackingPage.WEB_ERROR_PAGE)
    }

    companion object {

        const val ORDER_NUMBER = "orderNumber"

        /**
         * Stores the order number as a Long argument that the Loaded state reads back.
         */
        fun newInstance(orderNumber: Long) = WebViewErrorFragment().apply {
            val args = Bundle()
            args.putLong(ORDER_NUMBER, orderNumber)
            arguments = args
        }
    }
}
