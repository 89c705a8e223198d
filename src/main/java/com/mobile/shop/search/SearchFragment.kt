/*
 * Shows search suggestions in a RecyclerView and turns search input into view-model updates. The
 * activity's search view calls the SearchListener methods. Text changes post a new query, clearing
 * posts an empty one, and submitting wraps the typed text as a suggestion that is tracked and
 * saved. A suggestion click from the adapter takes the same track-and-save path. The view model is
 * shared at activity scope and obtained in onCreate, and its search page, query and
 * selected-suggestion streams are observed from onViewCreated for the view's lifecycle. The nav
 * controller is bound on attach and cleared on detach.
 */
package com.mobile.shop.search

import delegates.autoCleared
import app.cookies.SearchSuggestionAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FrameRecyclerBinding
import bn.CartWidgetUpdater
import bn.SearchResultsObserver
import com.mobile.components.recycler.ItemDividerDecoration
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.tracking.gtm.AppTracker
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.observers2.TaggedObserver
import app.viewmodel2.ViewModelFactory
import app.search.SuggestionClickListener as OnItemClickListener
import app.navigation.ShopNavigator

@Instrumented
class SearchFragment : Fragment(), CustomSearchView.SearchListener, OnItemClickListener,
    ShopNavigator.NavControllerConsumer, TraceFieldInterface {

    /**
     * Also called by onDetach with null to drop the navigator.
     */
    override fun attachNavController(navController: ShopNavigator?) {
        this.navController =  navController
    }

    /**
     * Set in onCreate; only onQueryChanged checks it first, because the activity registers this
     * fragment as listener before the fragment is created.
     */
    lateinit var viewModel: SearchViewModel
    var navController: ShopNavigator? = null
    /**
     * Set in onCreateView from the inflated frame and its recycler view; onViewCreated relies on
     * it being set by then.
     */
    internal var binding: FrameRecyclerBinding by autoCleared()

    /**
     * Trace objects handed in are ignored.
     */
    override fun _nr_setTrace(trace: Trace?) {}

    override fun onSubmitQuery(query: String) {
        // Empty or whitespace-only queries are neither tracked nor saved.
        if (query.isBlank()) {
            return
        }
        // The typed text fills query, result and target alike, so a submitted query follows the
        // same track-and-save path as a clicked suggestion.
        val suggestion = SearchSuggestion()
        suggestion.type = 4
        suggestion.query = query
        suggestion.result = query
        suggestion.target = query
        AppTracker.getInstance().searchHits(suggestion)
        viewModel.saveSearchSuggestion(suggestion)
    }

    override fun onQueryChanged(query: String) {
        if (::viewModel.isInitialized && query != null) {
            // A value equal to the current query is not posted again: with "shoes" held, a
            // reported "shoes" posts nothing, while "shoe" is posted.
            if (query != viewModel.queryReadOnly.value) {
                viewModel.query.postValue(query)
            }
        }
    }

    override fun onClearSearchQuery() {
        // Clearing always posts, bypassing the equality check in onQueryChanged.
        viewModel.query.postValue("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemDivider = ItemDividerDecoration(requireContext(), R.drawable._gen_divider_horizontal_black_400)
        binding.recyclerView.addItemDecoration(itemDivider)
        // The adapter starts with an empty list and reports clicks back to onItemClick.
        binding.recyclerView.adapter = SearchSuggestionAdapter(emptyList(), false).apply { listener = this@SearchFragment }
        // All three observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered again when it is recreated.
        viewModel.searchPage.observe(viewLifecycleOwner, SearchResultsObserver(this, 0))
        viewModel.queryReadOnly.observe(viewLifecycleOwner, CartWidgetUpdater(itemDivider, 0))
        viewModel.selectedSuggestionReadOnly.observe(viewLifecycleOwner, TaggedObserver(this, 1))
        // When a last query was passed, the activity's expanded search input is emptied and then
        // given that text; this does nothing if the host is not a SearchActivity.
        arguments?.getString("LAST_SEARCH_QUERY_EXTRA")?.let {
            (activity as? SearchActivity)?.binding?.header?.searchView?.expandedSearchInput?.apply {
                setText("")
                append(it)
            }
        }
    }

    /**
     * Nothing happens for another adapter type or a position without a suggestion. The hit is
     * tracked and saved; the saved selection opens its screen through the selection observer, as
     * a typed query does, so the screen opens once.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
        (adapter as? SearchSuggestionAdapter)?.let { searchSuggestionAdapter ->
            searchSuggestionAdapter.getSuggestion(position)?.let {
                AppTracker.getInstance().searchHits(it)
                viewModel.saveSearchSuggestion(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with onDetach, which clears the navigator again.
        bindNavController(context)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("SearchFragment")
        // The loop only retries the trace entry when it throws NoSuchFieldError; after that the
        // body runs once and returns.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SearchFragment#onCreate", null)
            } catch (e: NoSuchFieldError) {
                continue
            }
            super.onCreate(savedInstanceState)
            val activity = requireActivity()
            val factory = ViewModelFactory.SharedFactoryHolder.getFactory()
            // Taken from the activity's scope, so every fragment in the same SearchActivity gets
            // this instance and it outlives recreation of this fragment.
            viewModel = ViewModelProvider(activity, factory).get(SearchViewModel::class.java)
            TraceMachine.exitMethod()
            return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        while (true) {
            try {
                TraceMachine.enterMethod(null, "SearchFragment#onCreateView", null)
            } catch (e: NoSuchFieldError) {
                continue
            }
            val view = inflater.inflate(R.layout.fragment_search, container, false)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.search_recycler_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.search_recycler_view)
                )
            // The layout root must be a FrameLayout, or this cast throws.
            binding = FrameRecyclerBinding(view as FrameLayout, recyclerView)
            val root = binding.root
            TraceMachine.exitMethod()
            return root
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachNavController(null)
    }
}
