/*
 * Shows a tabbed pager of news feeds whose content comes from a shared view model's tab state.
 * onCreateView inflates and binds the layout, onViewCreated starts observing tab state, feed
 * messages and the authenticator view, and onResume asks the view model to refresh. Each success
 * state rebuilds the pager adapter, tab mediator and tab fade listener, then selects a tab. A
 * position saved in onPause wins over the id-based choice on later renders, and activity results
 * are passed on to the authenticator view and every child tab fragment.
 */
package com.mobile.shop.newsfeed

import delegates.autoCleared
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.newsfeed.EndFadeScrollListener
import app.newsfeed.NewsFeedPagerAdapter
import app.newsfeed.NewsFeedStore
import app.newsfeed.StartFadeScrollListener
import app.viewmodel2.ViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.shop.ShopActivity
import com.mobile.shop.newsfeed.tab.TabFeedFragment
import com.mobile.shop.search.SearchState
import app.databinding.AuthenticatorTabsBinding as NewsfeedFragmentBinding
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.ui.state.DataState
import feed.model.TabModel
import util.LayoutDirectionUtils

/**
 * Primary newsfeed fragment, that holds [androidx.viewpager2.widget.ViewPager2] and tabs for each feed item.
 */
@Instrumented
internal class NewsFeedFragment : Fragment(), TraceFieldInterface {

    companion object {
        private const val REQUEST_CODE = 1
        /**
         * Bundle key whose string is read in onViewCreated as a tab id; it chooses the opening tab
         * only when a tab with that id exists.
         */
        private const val ARG_DATA = "arg_data"
    }

    /**
     * Built on first use from the shared factory, so the instance is scoped to this fragment
     * through ViewModelProvider.
     */
    private val viewModel: NewsFeedStore by lazy {
        ViewModelProvider(this, ViewModelFactory.SharedFactoryHolder.getFactory()).get(NewsFeedViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; every later callback reads it, so nothing may touch it before
     * inflation.
     */
    var binding: NewsfeedFragmentBinding by autoCleared()
    private var argData: String? = null
    /**
     * Stays NO_POSITION (-1) until the first onPause; after that any value above -1 replaces the
     * tab picked by id.
     */
    private var savedTabPosition = RecyclerView.NO_POSITION
    /**
     * Kept so the next success render can detach the old mediator before attaching a new one to
     * the same tabs and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept so the previous fade listener is removed before another is added; otherwise each
     * success render would stack one more.
     */
    private var tabsScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    // No per-instance trace is kept
    override fun _nr_setTrace(trace: Trace?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes first to the authenticator view and then to each TabFeedFragment
        // currently held by the child fragment manager.
        binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.filterIsInstance<TabFeedFragment>().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with exitMethod just before the return, so the trace covers inflation and
        // binding.
        TraceMachine.enterMethod(null, "NewsFeedFragment#onCreateView", null)
        (activity as? ShopActivity)?.observeNewsFeedState()
        binding = NewsfeedFragmentBinding.inflate(inflater, container, false)
            .apply {
                pageModel = this@NewsFeedFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
                fragment = this@NewsFeedFragment
                // Bound only when the view model also implements DataState; otherwise the layout
                // gets null.
                viewModel = this@NewsFeedFragment.viewModel as? DataState

            }
        val view = binding.root
        TraceMachine.exitMethod()
        return view
    }

    override fun onPause() {
        super.onPause()
        savedTabPosition = binding.pager.currentItem
    }

    override fun onResume() {
        super.onResume()
        // A refresh is requested on every resume, so tabs reload each time the fragment returns.
        viewModel.setTabListener(NewsFeedAction.Refresh)
        (activity as? ShopActivity)?.supportActionBar?.setTitle(R.string.title_newsfeed_bottom_menu)
        (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchState.Failure)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ShopActivity)?.updateGamificationBar(false)
        argData = arguments?.getString(ARG_DATA)
        // Both observers follow the view lifecycle and stop when the view is destroyed.
        viewModel.tabsState.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.feedFlow.observe(viewLifecycleOwner, ::renderViewEvent)
        val authenticatorView = binding.authenticatorViewContent
        authenticatorView.sourceId = 26
        // If no live data is returned nothing is observed; a true response triggers the same
        // refresh as onResume.
        authenticatorView.getAuthenticatorLiveData(this)?.observe(viewLifecycleOwner) { response ->
            if (response) viewModel.setTabListener(NewsFeedAction.Refresh)
        }
    }

    private fun renderViewState(state: NewsFeedState) {
        // Each of the four sections is shown for exactly one state type; any other state hides all
        // four.
        binding.llNewsFeedTabsContent.isVisible = state is NewsFeedState.SuccessState
        binding.newsfeedLoadingScreen.root.isVisible = state is NewsFeedState.LoadingState
        binding.newsFeedErrorScreen.root.isVisible = state is NewsFeedState.ErrorState
        binding.authenticatorViewContent.isVisible = state is NewsFeedState.ErrorCodeState
        if (state is NewsFeedState.SuccessState) {
            // Uses the first tab flagged default, falling back to the id "explore" when none is
            // flagged.
            val defaultTabId = state.tabs.find { it.isDefault }?.id ?: "explore"
            viewModel.setTabListener(NewsFeedAction.UpdateDefaultTab(defaultTabId))
            val availableTabs = state.tabs
            val id = argData
            // With argData "sale" and no tab with id "sale", or with argData null or blank, the
            // default tab id is used instead.
            val defaultTabPosition =
                if (id.isNullOrBlank() || availableTabs.none { it.id == id }) defaultTabId
                else id
            // A fresh adapter is set on every success render so the pager pages match the current
            // tab ids.
            binding.pager.adapter = NewsFeedPagerAdapter(this)
                .apply {
                    tabIds = availableTabs.map(TabModel::id)
                    notifyDataSetChanged()
                }
            // Half the tab count, and at least one page, is kept alive off screen, so 6 tabs keep 3
            // pages on each side of the current one.
            binding.pager.offscreenPageLimit = (availableTabs.size / 2).coerceAtLeast(1)
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = availableTabs[position].name }
                .also { it.attach() }
            tabsScrollListener?.let { binding.tabs.viewTreeObserver.removeOnScrollChangedListener(it) }
            // Right-to-left layouts swap the two divider gradients and fade from the end instead
            // of the start.
            if (context?.let(LayoutDirectionUtils::getLayoutDirection) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                binding.secondDivider.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gradient_end)
                binding.firstDivider.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gradient_start)
                binding.tabs.viewTreeObserver.addOnScrollChangedListener(EndFadeScrollListener(this).also { tabsScrollListener = it })
            } else {
                binding.tabs.viewTreeObserver.addOnScrollChangedListener(StartFadeScrollListener(this).also { tabsScrollListener = it })
            }
            // For tabs [a, b, c] and target b the index is 1, but a saved position of 2 from
            // onPause selects c instead.
            val position = availableTabs.indexOfFirst { it.id == defaultTabPosition }
                .let { if (savedTabPosition > RecyclerView.NO_POSITION) savedTabPosition else it }
            binding.pager.setCurrentItem(position)
        }
    }

    private fun renderViewEvent(event: NewsFeedMessage) {
        when {
            // Only an UpdateMessage with a non-null message reaches the activity; every other
            // event is ignored.
            event is NewsFeedMessage.UpdateMessage -> event.message?.let {
                (activity as? BaseActivityMVVM)?.setInfoMessage(it)
            }
            else -> Unit
        }
    }

}
