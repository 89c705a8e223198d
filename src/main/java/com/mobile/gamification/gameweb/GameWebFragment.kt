/*
 * Hosts a web game in a WebView behind an authentication screen. View model live events decide
 * whether the AuthenticatorView or the WebView is visible. The WebView is set up either when the
 * view model reports SuccessScreen or when the AuthenticatorView reports a login. Setup enables
 * JavaScript, extends the user agent, enables and syncs cookies, and then loads the target URL
 * from the arguments. The lifecycle overrides forward pause, resume and teardown to the WebView.
 */
package com.mobile.gamification.gameweb

import com.mobile.controllers.CookieManagerHandler
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.jutils.DeviceInfoHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mobile.authenticator.AuthenticatorView
import com.mobile.gamification.GamificationViewModelFactory
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
@ExperimentalCoroutinesApi
class GameWebFragment : Fragment() {

    companion object {

        fun newInstance(target: String): GameWebFragment {
            val fragment = GameWebFragment()
            val args = bundleOf("gamification_target" to target)
            fragment.arguments = args
            return fragment
        }

        const val GAME_WEB_FRAGMENT: String = "game_web_fragment"
    }

    /**
     * Lazy, so the provider is first built on use, after the fragment is attached, and the view
     * model is scoped to this fragment.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(
            this,
            GamificationViewModelFactory.instance
        )
            .get(GameWebViewModel::class.java)
    }

    /**
     * Callers see only the contract interface, not the concrete GameWebViewModel.
     */
    private fun getViewModel(): GameWebContract.ViewModelEvents = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.game_web_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner and are registered before InitPageEvent is
        // sent, so the state that event produces reaches configureViewStateLiveEvents.
        getViewModel().gameWebLiveEvents.observe(viewLifecycleOwner, ::configureViewStateLiveEvents)
        // Single live events are not handled here
        getViewModel().gameWebSingleLiveEvents.observe(viewLifecycleOwner, Observer {})

        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.apply {
            // The web view is set up only when authentication reports true. If getAuthenticatorLiveData
            // returns null, the SuccessScreen live event is the only path that sets it up.
            getAuthenticatorLiveData(this@GameWebFragment)?.observe(viewLifecycleOwner, Observer { loggedIn: Boolean ->
                if (loggedIn) setupWebView()
            })
        }

        getViewModel().invokeUserInteraction(GameWebContract.UserInteraction.InitPageEvent)
    }

    private fun configureViewStateLiveEvents(viewState: GameWebContract.ViewState.LiveEvents) {
        configureScreenState(viewState)
        // configureScreenState has already shown the WebView here, and setupWebView sets the same
        // visibility again before loading.
        if (viewState == GameWebContract.ViewState.LiveEvents.SuccessScreen) {
            setupWebView()
        }
    }

    private fun prepareCookieStore() {
        // Third-party cookies are allowed for wv_game, store cookies are synced in through
        // CookieManagerHandler, and flush writes them to persistent storage before the page loads.
        val cookieManager = CookieManager.getInstance()
        cookieManager.apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(requireView().findViewById(R.id.wv_game), true)
        }
        CookieManagerHandler.syncCookies()
        CookieManager.getInstance().flush()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The WebView is made visible and JavaScript is enabled even when no target is present, in
        // which case nothing is loaded.
        configureScreenState(GameWebContract.ViewState.LiveEvents.SuccessScreen)
        requireView().findViewById<WebView>(R.id.wv_game).settings.javaScriptEnabled = true
        arguments?.getString("gamification_target")?.let { url ->
            configureUserAgent()
            prepareCookieStore()
            requireView().findViewById<WebView>(R.id.wv_game).webChromeClient = WebChromeClient()
            requireView().findViewById<WebView>(R.id.wv_game).loadUrl(url)
        }
    }

    private fun configureUserAgent() {
        requireView().findViewById<WebView>(R.id.wv_game).settings.apply {
            // += appends to the current string. For example, a default agent D becomes "D
            // <shopPath> GaltetiaApp/<app version>".
            userAgentString +=
                " ${AigRestContract.INSTANCE.shopPath} GaltetiaApp/${DeviceInfoHelper.getAppVersion(requireContext())}"
        }
    }

    private fun configureScreenState(viewState: GameWebContract.ViewState.LiveEvents) {
        // The AuthenticatorView is shown only for AuthenticationScreen and the WebView only for
        // SuccessScreen, so any other state hides both.
        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.isVisible =
            viewState is GameWebContract.ViewState.LiveEvents.AuthenticationScreen
        requireView().findViewById<WebView>(R.id.wv_game)?.isVisible =
            viewState is GameWebContract.ViewState.LiveEvents.SuccessScreen
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are passed only to the AuthenticatorView.
        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)
            ?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // The WebView is cleared and destroyed before super.onDestroyView, while requireView still
        // returns the view.
        requireView().findViewById<WebView>(R.id.wv_game)?.removeAllViews()
        requireView().findViewById<WebView>(R.id.wv_game)?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView together with the fragment, and onResume below resumes it.
        requireView().findViewById<WebView>(R.id.wv_game)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.wv_game)?.onResume()
    }

}
