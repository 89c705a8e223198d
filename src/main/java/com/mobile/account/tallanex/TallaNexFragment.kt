/*
 * Shows a subscription screen driven by a shared view model: on view creation it dispatches a
 * refresh, then renders each PrimeState by hiding every panel and revealing the one for that
 * state. It also handles PrimeEvent.OpenLink by navigating to a deep link. The view model comes
 * lazily from a shared factory instance and is also bound into the inflated layout, with the
 * fragment as handler. An embedded AuthenticatorView receives activity results, and a successful
 * authentication triggers another refresh with a true flag.
 */
package com.mobile.account.tallanex

import app.core.common.ErrorStateCallback
import app.core.prime.PrimeViewModelFactory
import app.core.prime.contract.LiveDataObserver
import app.core.prime.contract.PrimeAction
import app.core.prime.contract.PrimeEvent
import app.core.prime.contract.PrimeState
import app.core.prime.contract.PrimeViewModel
import app.core.prime.contract.PrimeViewModelImpl
import app.core.ui.binding.PrimeFragmentBinding
import app.navigation.shop.links.deeplink.DeepLinkNavigator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.authenticator.AuthenticatorView
import com.mobile.newFramework.utils.TextUtils
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import unnamed.PositionClickListener

/**
 * Fragment for the subscription screen.
 */

@ObsoleteCoroutinesApi
@ExperimentalCoroutinesApi
class TallaNexFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the Lazy wrapper, not the view model, so the provider lookup runs on first
     * getViewModel call; a provider scoped to this fragment returns the same PrimeViewModelImpl
     * across configuration changes.
     */
    private val viewModel = lazy {
        // The factory is a shared instance, created once under a lock.
        val factory = PrimeViewModelFactory.instance ?: synchronized(PrimeViewModelFactory::class.java) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from each creating and storing a factory.
            PrimeViewModelFactory.instance ?: PrimeViewModelFactory().also { PrimeViewModelFactory.instance = it }
        }
        ViewModelProvider(
            this,
            factory
        ).get(PrimeViewModelImpl::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<PrimeFragmentBinding>(
            inflater,
            R.layout.galtetia_prime_fragment,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        ).apply {
            viewModel = this@TallaNexFragment.getViewModel() as? PrimeViewModelImpl
            // Using the view lifecycle stops binding updates once the view is destroyed, even
            // while the fragment instance lives on.
            lifecycleOwner = viewLifecycleOwner
            handler = this@TallaNexFragment
            // Null when the view model does not implement ErrorStateCallback, leaving the binding
            // without an error callback.
            errorStateCallback = this@TallaNexFragment.getViewModel() as? ErrorStateCallback
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Exposes the interface type, so callers needing PrimeViewModelImpl or ErrorStateCallback must
     * cast, as onCreateView does.
     */
    fun getViewModel(): PrimeViewModel {
        return viewModel.value
    }

    /**
     * Forwards results to the authenticator view; nothing happens if the view is not created or
     * lacks that child.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view?.findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dispatched before observing; LiveData hands a new observer its latest value once the
        // owner is active, so a state set in between is still rendered.
        getViewModel().dispatch(PrimeAction.Refresh())

        getViewModel().viewState().observe(viewLifecycleOwner, LiveDataObserver(::renderViewState))
        getViewModel().viewEvents().observe(viewLifecycleOwner, LiveDataObserver(::performViewEvent))

        // The safe calls skip observing when the authenticator view is absent or returns no
        // LiveData; a false result is ignored.
        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.observeAuthentication(
            this
        )?.observe(viewLifecycleOwner, Observer { result ->
            if (result) {
                getViewModel().dispatch(PrimeAction.Refresh(true))
            }
        })
    }

    /**
     * Every panel is hidden first so only the current state's panel shows; without this, moving
     * from Loading to Subscribed would leave the skeleton visible.
     */
    private fun renderViewState(state: PrimeState) {
        requireView().findViewById<View>(R.id.frame_galtetia_prime_error)?.isVisible = false
        requireView().findViewById<ShimmerFrameLayout>(R.id.cl_galtetia_prime_skeleton)?.isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.cl_galtetia_prime_subscribed_container)?.isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.cl_galtetia_prime_unsubscribed_container)?.isVisible = false
        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.isVisible = false

        when (state) {
            is PrimeState.Unsubscribed -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_galtetia_prime_unsubscribed_container)?.isVisible = true
                requireView().findViewById<TextView>(R.id.tv_galtetia_prime_unsubscribed_title)?.text = state.content.title
                requireView().findViewById<TextView>(R.id.tv_galtetia_prime_unsubscribed_subtitle)?.text = state.content.subtitle
                requireView().findViewById<TextView>(R.id.bt_galtetia_prime_unsubscribed)?.text = state.content.buttonText
                // The listener gets position 1 here and 0 for the subscribed button, plus this
                // fragment and the rendered state.
                requireView().findViewById<TextView>(R.id.bt_galtetia_prime_unsubscribed)?.setOnClickListener(
                    PositionClickListener(
                        1,
                        this,
                        state
                    )
                )
            }
            is PrimeState.Subscribed -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_galtetia_prime_subscribed_container)?.isVisible = true
                requireView().findViewById<TextView>(R.id.tv_galtetia_prime_subscribed_title)?.text = state.content.title
                requireView().findViewById<TextView>(R.id.tv_galtetia_prime_subscribed_subtitle)?.text = state.content.subtitle
                requireView().findViewById<TextView>(R.id.bt_galtetia_prime_subscribed)?.text = state.content.buttonText
                requireView().findViewById<TextView>(R.id.bt_galtetia_prime_subscribed)?.setOnClickListener(
                    PositionClickListener(
                        0,
                        this,
                        state
                    )
                )
            }
            is PrimeState.Loading -> {
                // Only the skeleton is shown while loading; both content containers stay hidden
                // from the reset above.
                requireView().findViewById<ShimmerFrameLayout>(R.id.cl_galtetia_prime_skeleton)?.isVisible = true
            }
            is PrimeState.Error -> {
                requireView().findViewById<View>(R.id.frame_galtetia_prime_error)?.isVisible = true
            }

            is PrimeState.Authenticating ->{
                // The authenticator shown here reports back through the observer set up in
                // onViewCreated, which refreshes on success.
                requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.isVisible = true
            }
        }
    }

    /**
     * Only OpenLink is acted on; it is dropped when the activity is not a BaseActivityMVVM or has
     * no shop nav controller.
     */
    private fun performViewEvent(event: PrimeEvent) {
        when (event) {
            is PrimeEvent.OpenLink -> {
                (activity as? BaseActivityMVVM)?.shopNavController?.let { shopNavController ->
                    val target = event.target

                    // The URL is the second part after splitting on "::"; with fewer than two
                    // parts, getOrNull gives null and orEmpty passes an empty string to the
                    // navigator.
                    val targetUrl = TextUtils.splitLink(target, "::").getOrNull(1).orEmpty()
                    DeepLinkNavigator.navigateToLink(shopNavController.navController, targetUrl)
                }
            }
            else -> {
            }
        }
    }
}
