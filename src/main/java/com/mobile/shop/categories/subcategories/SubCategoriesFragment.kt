/*
 * Shows the subcategories of one Category as a list, switching between skeleton placeholders, real
 * items and an error view as the view model's state changes. The category comes from the fragment
 * arguments or the saved state. Its cleaned target link is sent to the view model as the page to
 * load, both when the view is created and on retry. Category taps go to the view model, and its
 * navigation events are passed on to the attached ShopNavigator. While resumed, the fragment hides
 * the activity's navigation view and shows an up button titled with the category label; detaching
 * restores both.
 */
package com.mobile.shop.categories.subcategories

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import category.list.CategoryAdapter
import category.list.CategoryClickListener
import app.filter.adapter.ActionClickListener
import com.mobile.components.customfontviews.TextView
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.newFramework.objects.category.Category
import com.mobile.shop.ShopActivity
import com.mobile.shop.search.SearchState
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.ErrorRecyclerBinding
import errorview.bind
import links.cleanUrl
import app.navigation.ShopNavigator
import app.viewmodel2.ViewModelFactory

class SubCategoriesFragment : Fragment(),
    AddressListActionListener,
    ShopNavigator.NavControllerConsumer,
    CategoryClickListener {

    /**
     * Read by onResume, onSaveInstanceState, onRetry and onViewCreated, so it must be set in
     * onViewCreated from the arguments or the saved state; if neither holds one, the first read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var category: Category

    /**
     * Set through attachNavController and cleared in onDetach; navigation events that arrive while
     * it is null are dropped by the safe call.
     */
    private var listener: ShopNavigator? = null

    private val viewModel: SubCategoriesViewModel by viewModels { ViewModelFactory.SharedFactoryHolder.getFactory() }

    /**
     * Holds the binding built in onCreateView and is read only from view callbacks, so it must not
     * be used before the view exists.
     */
    private var binding by autoCleared<ErrorRecyclerBinding>()

    override fun onSecondaryAction() = Unit

    override fun attachNavController(navController: ShopNavigator?) {
        listener = navController
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindNavController(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.sub_categories_fragment, container, false)
        // Binds the layout by hand and reports the first required child view that is missing
        var missingId = R.id.cl_sub_categories_success_screen
        val successScreen =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_sub_categories_success_screen)
        if (successScreen != null) {
            missingId = R.id.ev_sub_categories_error_screen
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.ev_sub_categories_error_screen)
            if (errorView != null) {
                missingId = R.id.rv_sub_category_items
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_sub_category_items)
                if (recyclerView != null) {
                    missingId = R.id.tv_all_products
                    val allProducts = ViewBindings.findChildViewById<TextView>(view, R.id.tv_all_products)
                    if (allProducts != null) {
                        // The root is cast to FrameLayout, so a layout with any other root type
                        // fails here with ClassCastException.
                        binding = ErrorRecyclerBinding(
                            view as FrameLayout,
                            successScreen,
                            errorView,
                            recyclerView,
                            allProducts
                        )
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        (activity as? ShopActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }
        super.onDetach()
        (activity as? ShopActivity)?.binding?.navigationView?.visibility = View.VISIBLE
        listener = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchState.Failure)
        (activity as? ShopActivity)?.apply {
            // The navigation view stays hidden only while this fragment is resumed; onDetach makes
            // it visible again.
            binding.navigationView.visibility = View.GONE
            supportActionBar?.apply {
                title = category.label
            }
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        // A null urlKey gives the page name Index_N/A.
        AppTracker.getInstance()
            .trackCurrentPage("Categories", "Index", "Index_${category.urlKey ?: "N/A"}")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val categoryState = Bundle().apply {
            putParcelable(ARG_CATEGORY, category)
        }
        // Copies the single category entry into the outgoing state so onViewCreated can find it
        // under ARG_CATEGORY after recreation.
        outState.putAll(categoryState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getParcelable<Category>(ARG_CATEGORY)
            ?: savedInstanceState?.getParcelable(ARG_CATEGORY))
            ?.let { category = it }
        // A null target link yields an empty endpoint, and the load is still requested rather than
        // skipped.
        val endpoint = category.targetLink?.cleanUrl().orEmpty()
        viewModel.handleAction(SubCategoryAction.InitPage(endpoint))

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.rootLayout.isVisible =
                state is ViewState.SuccessState || state is ViewState.LoadingState
            binding.errorView.isVisible = state is ViewState.ErrorState

            when {
                state is ViewState.LoadingState -> {
                    // Called in both the loading and success branches, so whichever state arrives
                    // first installs the adapter.
                    setupRecyclerView()
                    (binding.recyclerView.adapter as? CategoryAdapter)
                        ?.let {
                            it.showSkeleton = true
                            // Nine empty Category objects serve as placeholder rows while
                            // showSkeleton is true, and the success branch replaces them.
                            it.submitList(List(9) { Category() })
                        }
                }

                state is ViewState.SuccessState -> {
                    setupRecyclerView()
                    (binding.recyclerView.adapter as? CategoryAdapter)
                        ?.let {
                            it.showSkeleton = false
                            it.submitList(state.categories)
                        }
                    binding.titleText
                        .setOnClickListener(ActionClickListener(this, 2))
                }

                state is ViewState.ErrorState -> {
                    // Binds the error code with the fragment lifecycle, passing this fragment as
                    // the listener.
                    binding.errorView.bind(state.errorCode, lifecycle, this)
                }
            }
        }

        viewModel.navigation.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is CategoryNavigation.GoToCategory -> {
                    listener?.navigateToCategoryDeepLink(navigation.target, navigation.mainCategory)
                }
            }
        }
    }

    override fun onRetry() {
        // Uses the same endpoint derivation as onViewCreated, so a retry requests the same page
        // again.
        val endpoint = category.targetLink?.cleanUrl() ?: ""
        viewModel.handleAction(SubCategoryAction.InitPage(endpoint))
    }

    private fun setupRecyclerView() {
        // The null check installs the adapter and spacing decoration only once; without it, each
        // state emission would add another decoration and stack the spacing.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = CategoryAdapter(this)
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(requireContext()).apply {
                    setSpacing(R.dimen.dimen_1dp)
                }
            )
        }
    }

    override fun onCategorySelected(category: String, mainCategory: String?) {
        // A null mainCategory is sent to the view model as an empty string.
        viewModel.handleAction(
            SubCategoryAction.SubCategoryLabelClick(
                category.orEmpty(),
                mainCategory.orEmpty()
            )
        )
    }

    companion object {
        private const val ARG_CATEGORY = "category_extra"
    }
}
