/*
 * Renders the TallaNex screen from the view model's state LiveData and turns user taps into
 * TallaNexAction events. onViewCreated sends InitPage(false) first and then observes three
 * sources. The state stream shows at most one container per state. Navigation events open deep
 * links. The authenticator view's result requests InitPage(true) when it is true. The binding
 * exists only between onCreateView and onDestroyView, and every observer is tied to
 * viewLifecycleOwner so it stops with the view.
 */
package com.mobile.jalrotor.tallanex.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mobile.view.fragments.BaseActivityMVVM
import app.binding.AccountScreenBinding as TallaNexFragmentBinding
import app.cookies.DeepLinkHelper
import errorview.bind
import viewmodel.factory.JalrotorViewModelFactory
import listeners.AddressListActionListener
import app.analytics.StringUtils.splitNonEmpty
import app.tallanex.TallaNexHost as JumiaPrimeViewModelApi

/**
 * Shows the Prime subscription screen.
 */
class TallaNexFragment : Fragment(), AddressListActionListener {
    /**
     * Created on first access through the shared factory and scoped to this fragment; the instance
     * is a TallaNexViewModel exposed through the host interface.
     */
    val viewModel: JumiaPrimeViewModelApi by lazy {
        ViewModelProvider(this, JalrotorViewModelFactory.factory).get(TallaNexViewModel::class.java)
    }
    /**
     * Set in onCreateView and cleared in onDestroyView. The view callbacks force-unwrap it, so
     * they must only read it while the view exists.
     */
    private var binding: TallaNexFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs each time the view is rebuilt, so every rebuild starts a fresh load.
        viewModel.setEventListener(TallaNexAction.InitPage(false))

        viewModel.getResultLiveData().observe(viewLifecycleOwner) { state ->
            binding!!.run {
                // Each flag tests a different state type, so a null state, which is posted for an
                // error without a code, hides all five containers.
                clTallaNexSubscribedContainer.isVisible = state is TallaNexState.SubscribedTallaNexState
                clTallaNexUnsubscribedContainer.isVisible = state is TallaNexState.UnsubscribedTallaNexState
                authenticatorViewContent.isVisible = state is TallaNexState.Loading
                clTallaNexSkeleton.isVisible = state is TallaNexState.Idle
                frameTallaNexError.isVisible = state is TallaNexState.ErrorState

                when (state) {
                    is TallaNexState.SubscribedTallaNexState -> {
                        run {
                            (activity as? AppCompatActivity)?.supportActionBar?.title = state.tallaNexView.title
                            // The model's subTitle fills the title view and its text fills the
                            // subtitle view, while its title goes to the action bar.
                            tvTallaNexSubscribedTitle.text = state.tallaNexView.subTitle
                            tvTallaNexSubscribedSubtitle.text = state.tallaNexView.text
                            btTallaNexSubscribed.text = state.tallaNexView.cta
                            // The listener is replaced on every emission, so a click always
                            // carries the target from the latest state.
                            btTallaNexSubscribed.setOnClickListener { viewModel.setEventListener(TallaNexAction.NavigateToRenew(state.tallaNexView.target)) }
                        }
                    }
                    is TallaNexState.UnsubscribedTallaNexState -> {
                        run {
                            (activity as? AppCompatActivity)?.supportActionBar?.title = state.tallaNexView.title
                            tvTallaNexUnsubscribedTitle.text = state.tallaNexView.subTitle
                            tvTallaNexUnsubscribedSubtitle.text = state.tallaNexView.text
                            btTallaNexUnsubscribed.text = state.tallaNexView.cta
                            // Same wiring as the subscribed branch, but the click sends
                            // NavigateToSubscribe instead of NavigateToRenew.
                            btTallaNexUnsubscribed.setOnClickListener { viewModel.setEventListener(TallaNexAction.NavigateToSubscribe(state.tallaNexView.target)) }
                        }
                    }
                    is TallaNexState.ErrorState -> {
                        // Passes this fragment as the listener, so its onRetry, which reloads with
                        // InitPage(false), is available to the error view.
                        frameTallaNexError.bind(state.errorCode, lifecycle, this@TallaNexFragment)
                    }
                    else -> {
                    }
                }
            }
        }
        viewModel.getUiState().observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.GoToTarget -> {
                    (activity as? BaseActivityMVVM)?.shopNavController?.let { nav ->
                        // The URL is the second part of the target
                        val url = splitNonEmpty(event.target, "::").getOrNull(1).orEmpty()
                        // If the split yields fewer than two parts, url is empty and is still
                        // handed to openDeepLink. Nothing opens when the activity is not a
                        // BaseActivityMVVM or has no nav controller.
                        DeepLinkHelper.openDeepLink(nav.activity, url)
                    }
                }
                else -> {
                }
            }
        }

        // If getAuthenticatorLiveData returns null, no observer is attached and authentication
        // never triggers a reload.
        binding!!.authenticatorViewContent.getAuthenticatorLiveData(this)?.observe(viewLifecycleOwner, LiveDataObserver {
            if (it) {
                viewModel.setEventListener(TallaNexAction.InitPage(true))
            }
        })
    }

    /**
     * Sends the same event as the first load, so a retry repeats the initial fetch.
     */
    override fun onRetry() {
        viewModel.setEventListener(TallaNexAction.InitPage(false))
    }

    override fun onSecondaryAction() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TallaNexFragmentBinding.inflate(inflater, container, false)
        // The binding is stored before returning because onViewCreated runs right after and
        // force-unwraps it.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The null check skips forwarding once the view is destroyed. Results are passed only to
        // the authenticator view.
        binding?.authenticatorViewContent?.handleActivityResult(requestCode, resultCode, data)
    }

}
