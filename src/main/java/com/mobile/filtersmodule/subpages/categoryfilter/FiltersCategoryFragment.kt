/*
 * Shows the options of one filter, chosen by the "arg_id" argument, and lets the user pick a value
 * and move on to the sub-category screen. onAttach injects the navigation presenter and onCreate
 * fetches the activity-scoped view model. onCreateView binds the layout by hand, and onViewCreated
 * fills the list from the view model. Each adapter selection is stored in selectedValue and
 * enables titleView. Clicking titleView then sends contentId and that value to the presenter,
 * which onDetach clears to null.
 */
package com.mobile.filtersmodule.subpages.categoryfilter

import delegates.autoCleared
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ListLayoutBinding as FragmentFiltersCategoryBinding
import app.filters.FilterRepository
import app.filters.options.CategoryFilterAdapter
import app.filters.options.FilterSelectionListener
import app.menu.MenuUtils
import app.navigation.NavControllerHolder as NavControllerInterface
import app.navigation.NavigationInfo
import com.mobile.components.customfontviews.TextView
import com.mobile.filtersmodule.FiltersActivity
import com.mobile.filtersmodule.FiltersViewModel
import com.mobile.filtersmodule.FiltersViewModelFactory
import com.zando.android.app.R

class FiltersCategoryFragment : Fragment(), FilterSelectionListener, NavControllerInterface.NavControllerHost
{
    // Receives the presenter from the injector on attach and null on detach; the click handler
    // uses presenter?., so taps after detach do nothing.
    public override fun onNavControllerReady(presenter: NavControllerInterface?) {
        this.presenter = presenter
    }

    // The adapter calls this because it was built with this fragment as listener; the latest
    // selection overwrites any earlier one.
    public override fun onFilterValueSelected(value: String) {
        this.selectedValue = value
        binding.titleView.isEnabled = true
    }

    val adapter by lazy {
        CategoryFilterAdapter(this)
    }

    // Delegated to autoCleared, so the binding is read only while the view exists.
    var binding: FragmentFiltersCategoryBinding by autoCleared()

    var presenter: NavControllerInterface? = null
    lateinit var viewModel: FilterRepository
    // Set from "arg_id" in onViewCreated and left empty when the argument is missing; the empty id
    // is still used for the view model lookups.
    var contentId: String = ""
    // Stays empty until the adapter reports a selection, and is sent as-is on click.
    var selectedValue: String = ""


    public override fun onAttach(context: Context) {
        super.onAttach(context)
        NavControllerInterface.NavControllerHost.NavControllerHostInjector.inject(this, context)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is not a FiltersActivity; the activity scope lets this
        // fragment share the view model with its host.
        val activity = activity as FiltersActivity
        val factory: ViewModelProvider.Factory = FiltersViewModelFactory.getInstance()

        viewModel = ViewModelProvider(activity, factory)
            .get(FiltersViewModel::class.java)
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        MenuUtils.updateFilterMenuItems(
            menu,
            false,
            false
        ) {
        }
        return super.onCreateOptionsMenu(menu, inflater)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.fragment_filters_category,
            container, false
        )
        // Binds the layout's children, reporting the first required view that is missing
        var missingId = R.id.filter_category_save_button
        // missingId is advanced before each lookup, so the exception names the view that was
        // actually absent. For example, if the save button is found but rv_category is not, the
        // message names rv_category.
        val filter_category_save_button = ViewBindings.findChildViewById<TextView>(root, R.id.filter_category_save_button)
        if (filter_category_save_button != null) {
            missingId = R.id.rv_category
            val rv_category = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_category)
            if (rv_category != null) {
                // The root must be a LinearLayout or this cast throws.
                val binding = FragmentFiltersCategoryBinding(root as LinearLayout, filter_category_save_button, rv_category)
                this.binding = binding
                return this.binding.rootView
            }
        }
        // Reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    public override fun onDetach() {
        super.onDetach()
        onNavControllerReady(null)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        this.setHasOptionsMenu(true)
        arguments?.let {
            contentId = it.getString("arg_id") ?: ""
        }
        // A null title becomes an empty action bar title.
        val title = viewModel.getFilterValue(contentId)
        (activity as? AppCompatActivity)?.supportActionBar?.title = title ?: ""
        (activity as? FiltersActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_arrow_back_black_24dp)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.adapter as CategoryFilterAdapter).let { adapter ->
            adapter.options = viewModel.getFilterOptions(contentId) ?: listOf()
            adapter.notifyDataSetChanged()
        }

        binding.titleView.setOnClickListener {
            // Navigates with the fixed sub-category action, passing the current contentId and
            // selectedValue, which may still be empty.
            presenter?.onClick(
                NavigationInfo.FilterClicked(
                    R.id.action_filters__options_category_to_filters__options_category_sub_category,
                    contentId,
                    selectedValue
                )
            )
        }
    }
}
