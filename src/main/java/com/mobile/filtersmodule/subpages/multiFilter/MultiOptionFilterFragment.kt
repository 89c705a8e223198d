/*
 * Shows one filter's options as a selectable list, with a search box only when the filter has more
 * than 15 options. onCreate gets the view model scoped to the hosting FiltersActivity.
 * onViewCreated reads the filter ID from the "arg_id" argument, uses it for the action bar title
 * and the search hint, and loads the options into both the adapter's full list and its visible
 * list. Typing narrows the visible list, and the clear-all action deselects options in both lists.
 */
package com.mobile.filtersmodule.subpages.multiFilter

import delegates.autoCleared
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager


import com.mobile.filtersmodule.FiltersActivity
import com.mobile.filtersmodule.FiltersViewModel
import com.mobile.filtersmodule.FiltersViewModelFactory
import app.databinding.SearchListBinding as FragmentMultiOptionFilterBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import com.zando.android.app.R

import app.filters.FilterRepository

import app.menu.MenuUtils

import app.filter.adapter.ActionClickListener
import app.filter.adapter.MultiOptionFilterAdapter
import app.filter.adapter.FilterEditorActionListener

import app.navigation.NavControllerHolder

/**
 * A fragment for multiple selection filter.
 */
@Instrumented
class MultiOptionFilterFragment : Fragment(), NavControllerHolder.NavControllerHost {

    /**
     * Set through onNavControllerReady when the fragment attaches, and reset to null when it
     * detaches.
     */
    private var listener: NavControllerHolder? = null
    /**
     * The view model shared with the [FiltersActivity]
     */
    lateinit var viewModel: FilterRepository

    /**
     * The ID of the filter shown, read from the arguments
     */
    var contentId = ""

    /**
     * The view binding of this fragment
     */
    private var binding: FragmentMultiOptionFilterBinding by autoCleared()

    /**
     * Created once per fragment instance, so a recreated view reuses the same adapter. The search
     * watcher reads this property, which keeps it filtering the adapter that is bound to the list.
     */
    val adapter by lazy {
        MultiOptionFilterAdapter()
    }

    /**
     * Clears all the selected values
     */
    private fun clearSelections() {
        // Depends on onViewCreated having already bound the adapter; otherwise the cast has
        // nothing valid to work on.
        val adapter = binding.list.adapter as MultiOptionFilterAdapter

        // Null entries are skipped. Both lists are cleared because the visible list may be a
        // filtered subset, or the same list, depending on the search state.
        adapter.allOptions.forEach {
            if (it == null) { return@forEach }
            it.isSelected = false
        }

        adapter.visibleOptions.forEach {
            if (it == null) { return@forEach }
            it.isSelected = false
        }

        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registers this fragment as a host, which leads to onNavControllerReady supplying the
        // holder.
        NavControllerHolder.NavControllerHost.inject(this, context)
    }

    override fun onDetach() {
        super.onDetach()

        // Drops the holder reference so a detached fragment keeps no link to it.
        onNavControllerReady(null)
    }

    override fun onNavControllerReady(listener: NavControllerHolder?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity shares filter state with it. The cast throws if the host is not
        // a FiltersActivity.
        viewModel = ViewModelProvider(activity as FiltersActivity, FiltersViewModelFactory.getInstance()).get(FiltersViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The lambda lets the menu helper trigger clearSelections.
        MenuUtils.updateFilterMenuItems(menu, true, false) {
            clearSelections()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The event still goes to super afterwards, so this handler does not consume it.
        if (item.itemId == R.id.menu_clear_all) {
            clearSelections()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMultiOptionFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        arguments?.let {
            // A missing ID becomes an empty string rather than null.
            contentId = it.getString("arg_id").orEmpty()
        }

        val title = viewModel.getFilterValue(contentId)

        //Prepare the action bar by showing the accurate name of the filter and preparing it for the up button
        (activity as? AppCompatActivity)?.supportActionBar?.title = title.orEmpty()
        (activity as? FiltersActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_arrow_back_black_24dp)

        binding.searchInput.hint = getString(R.string.ph_search_filter, viewModel.getFilterValue(contentId))

        binding.list.layoutManager = LinearLayoutManager(context)

        binding.list.adapter = adapter

        //Add the options to the adapter then notify that the data set has changed
        val adapter = binding.list.adapter as MultiOptionFilterAdapter

        // A null options result becomes an empty list. The same list starts as both full and
        // visible, so nothing is filtered at first.
        val options = viewModel.getFilterOptions(contentId) ?: emptyList()
        adapter.allOptions = options
        adapter.visibleOptions = options
        adapter.updateId = contentId

        adapter.eventHandler = null

        adapter.notifyDataSetChanged()
        binding.emptyView.setOnClickListener(ActionClickListener(this, 0))

        // When this is null, the search input keeps the visibility it has in the layout.
        val opts = viewModel.getFilterOptions(contentId)
        if (opts != null) {
            // For example, 15 options hide the search box, while 16 show it and attach the
            // listeners.
            if (opts.size <= 15) {
                binding.searchInput.visibility = View.GONE
            } else {
                binding.searchInput.setOnEditorActionListener(FilterEditorActionListener(this))

                //Show and add a listener to the search bar
                binding.searchInput.visibility = View.VISIBLE
                binding.searchInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {}
                    override fun beforeTextChanged(
                            s: CharSequence, start: Int,
                            count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                        val adapter = this@MultiOptionFilterFragment.adapter
                        val query = s.toString()

                        // An empty query restores the full list. Otherwise the match is a
                        // case-sensitive substring test, so "Bl" keeps "Blue" but drops "blue",
                        // and options with a null value never match.
                        adapter.visibleOptions = if (query.isEmpty()) {
                            adapter.allOptions
                        } else {
                            adapter.allOptions.filter {
                                it?.value?.contains(query) == true
                            }
                        }

                        // Refreshes the whole list, because the filtered result can differ from
                        // the old one anywhere.
                        adapter.notifyDataSetChanged()
                    }
                })
            }
        }

    }

}
