/*
 * Runs the filter screen. onViewCreated sends a FetchFilters action, built from the activity's
 * stored filter values, to a view model scoped to FiltersActivity, then observes its FilterState
 * stream. That stream fills the list and drives the loader, the error view and the save button.
 * Callbacks from the list arrive through the FilterListener methods. These either become
 * FilterEvent actions on the same view model or open a sub-page fragment through the
 * NavControllerHolder injected in onAttach.
 */
package com.mobile.filtersmodule

import delegates.autoCleared
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.filters.FilterItemMapper
import app.filters.FilterRepository
import app.filters.FiltersAdapter
import app.filters2.FilterListener
import app.menu.MenuUtils
import app.navigation.NavControllerHolder
import app.ui.state.DataState
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import app.filters.FilterClickListener
import com.mobile.filtersmodule.subpages.categoryfilter.FiltersCategoryFragment
import com.mobile.filtersmodule.subpages.multiFilter.MultiOptionFilterFragment
import com.mobile.view.databinding.CatalogFilterBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R

@Instrumented
class FiltersFragment : Fragment(), FilterListener, NavControllerHolder.NavControllerHost, TraceFieldInterface {

    /**
     * Declared as FilterRepository but always assigned a FiltersViewModel. onCreateView casts it
     * back to FiltersViewModel, so any other implementation would throw there.
     */
    internal lateinit var viewModel : FilterRepository

    private var binding: CatalogFilterBinding by autoCleared()
    /**
     * Set only by onNavControllerReady and cleared in onDetach. While it is null, onToggleChanged
     * does nothing.
     */
    internal var navigator: NavControllerHolder? = null

    override fun _nr_setTrace(trace: Trace?) {
        // The trace handed in by the agent is not kept.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("FiltersFragment")
        TraceMachine.enterMethod(null, "FiltersFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        // The activity is cast without a check, so hosting this fragment in any other activity
        // throws here. Using the activity as the owner keeps the same view model across this
        // fragment's view recreations.
        viewModel = ViewModelProvider((activity as FiltersActivity),
                FiltersViewModelFactory.getInstance())[FiltersViewModel::class.java]
        TraceMachine.exitMethod()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // navigator is filled only when onNavControllerReady is called back, not by this line
        // directly.
        NavControllerHolder.NavControllerHost.inject(this, context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        TraceMachine.enterMethod(null, "FiltersFragment#onCreateView", null)

        val binding = CatalogFilterBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel as FiltersViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // The safe cast yields null unless the view model also implements DataState.
        binding.category = viewModel as? DataState
        // The adapter is given this fragment, which implements FilterListener.
        binding.filterList.adapter = FiltersAdapter(this)
        this.binding = binding

        val root = this.binding.root
        TraceMachine.exitMethod()
        return root
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onRangeSelected(id: String, value: String, isCheckboxDisabled: Boolean) {
        viewModel.setFilterAction(FilterEvent.EditSingleFilter(id, value, isCheckboxDisabled))
    }

    /**
     * A null count leaves the button untouched. For example, 3 sets the quantity text for 3,
     * enables the button and binds onSave. A count of 0 or less disables the button, but a click
     * listener set by an earlier call stays attached.
     */
    fun updateSaveButton(selectedFilters: Int?) {
        selectedFilters?.let { selectedFilterSize ->
            binding.titleView.setQuantityText(R.string.save_quantity, selectedFilterSize)
            if (selectedFilterSize <= 0) {
                binding.titleView.setEnabled(false)
            } else {
                binding.titleView.setEnabled(true)
                binding.titleView.setOnClickListener { onSave() }
            }
        }
    }

    private fun onSave() {
        FilterClickListener(this, 0).onClick(binding.titleView)
    }

    override fun onPriceRangeChanged(min: Int, max: Int, id: String) {
        viewModel.setFilterAction(FilterEvent.EditPriceFilter(id, min, max))
    }

    override fun onCategorySelected(id: String) {
        viewModel.setFilterAction(FilterEvent.ResetSingleFilter(id))
    }

    override fun onNavControllerReady(controller: NavControllerHolder?) {
        navigator = controller
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The lambda dispatches ResetAllFilters with the "initFilterValues" entry. If the
        // activity, intent, bundle or entry is missing, it falls back to an empty ContentValues.
        MenuUtils.updateFilterMenuItems(menu, true, true) {
            val initFilterValues = (activity as? FiltersActivity)?.intent?.getBundleExtra("com.mobile.view.catalogFilter")
                    ?.getParcelable<ContentValues>("initFilterValues")
                    ?: ContentValues()
            // The copy keeps the view model from changing the ContentValues held in the intent
            // extras, so repeated resets start from the same values.
            val initFilterValuesCopy = ContentValues(initFilterValues) // copy
            viewModel.setFilterAction(FilterEvent.ResetAllFilters(initFilterValuesCopy))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns null when an item is absent, so the safe calls skip menus that lack
        // these entries.
        menu.findItem(R.id.menu_search_pktheme)?.isVisible = false
        menu.findItem(R.id.menu_basket_pktheme)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is requested only here, so the menu callbacks run only after the view exists.
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.filter_label)
        (activity as? FiltersActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)

        // This is the first time we fetch the filters
        val filterValues = (activity as? FiltersActivity)?.intent?.getBundleExtra("com.mobile.view.catalogFilter")
                ?.getParcelable<ContentValues>("filterValues")
                ?: ContentValues()

        val filterValuesCopy = ContentValues(filterValues) // copy
        // maxitems and page should not be part of the fetch filter query
        filterValuesCopy.remove("maxitems")
        // For example, {category=x, page=2, maxitems=24} is sent as {category=x}. Removing a
        // missing key does nothing.
        filterValuesCopy.remove("page")
        viewModel.setFilterAction(FilterEvent.FetchFilters(filterValuesCopy))

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.getFilterEvents().observe(viewLifecycleOwner, ::configureViewStateEvent)
    }

    /**
     * Traced through updateVisibility, Idle shows both the loader and the error view, and Loading
     * shows only the error view. FilterData and EmptyScreen show only the filter section.
     */
    private fun configureViewStateEvent(state: FilterState) {
        when (state) {
            is FilterState.Idle -> {
                updateVisibility(this, false, true)
            }
            is FilterState.Loading -> {
                updateVisibility(this, false, false)
            }
            is FilterState.FilterData -> {
                // A null filter list skips submitList, so the adapter keeps whatever it showed
                // before.
                state.filters.filters?.let { FilterItemMapper.toFilterItems(it) }?.let { filters ->
                    (binding.filterList.adapter as? FiltersAdapter)?.submitList(filters)
                }
                updateVisibility(this, true, false)
                updateSaveButton(state.filters.selectedCount)
            }
            is FilterState.RefreshFilterData -> {
                // This state changes no views. It is answered by feeding a SyncFilters action back
                // with the same id and value.
                viewModel.setFilterAction(FilterEvent.SyncFilters(state.id, state.value))
            }
            is FilterState.EmptyScreen -> {
                state.filters.filters?.let { FilterItemMapper.toFilterItems(it) }?.let { filters ->
                    (binding.filterList.adapter as? FiltersAdapter)?.submitList(filters)
                }
                updateVisibility(this, true, false)
                // An empty screen always reports zero selections, which disables the save button.
                updateSaveButton(0)
            }
        }
    }

    override fun onMultiSelected(key: String, options: ArrayList<*>) {
        // The list is handed on as ArrayList<FilterOptions?> without its elements being checked.
        @Suppress("UNCHECKED_CAST")
        viewModel.saveFilters(key, options as ArrayList<FilterOptions?>)
    }

    /**
     * Multi-level categories open FiltersCategoryFragment, and anything else opens
     * MultiOptionFilterFragment. Both receive the id under "arg_id" and replace the content in
     * holder.containerId. Each is added to the back stack under its class name, so Back returns to
     * this screen. commitAllowingStateLoss lets the commit go through even after the state has
     * been saved.
     */
    override fun onToggleChanged(id: String, hasMultiLevelCategories: Boolean) {
        if(hasMultiLevelCategories) {
            navigator?.let { holder ->
                val fragment: Fragment = FiltersCategoryFragment()
                fragment.arguments = Bundle().apply { putString("arg_id", id) }
                holder.fragmentManager.beginTransaction()
                        .replace(holder.containerId, fragment)
                        .addToBackStack(FiltersCategoryFragment::class.java.name)
                        .commitAllowingStateLoss()
            }
        } else {
            navigator?.let { holder ->
                val fragment: Fragment = MultiOptionFilterFragment()
                fragment.arguments = Bundle().apply { putString("arg_id", id) }
                holder.fragmentManager.beginTransaction()
                        .replace(holder.containerId, fragment)
                        .addToBackStack(MultiOptionFilterFragment::class.java.name)
                        .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Takes the fragment as a parameter so it can reach the private binding. The loader flag
         * is independent of the content flag, and the error view is always the opposite of the
         * filter section. For example, (false, true) shows the loader and the error view and hides
         * the section.
         */
        fun updateVisibility(fragment: FiltersFragment, filterVisibility: Boolean, loader: Boolean) {
            fragment.binding.loadingState.root.visibility = when (loader) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // show the data and hide the error text if we have content
            fragment.binding.filterSection.visibility = when (filterVisibility) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            // hide content and show error if there is no filters to show
            fragment.binding.errorState.root.visibility = when (filterVisibility) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }
}
