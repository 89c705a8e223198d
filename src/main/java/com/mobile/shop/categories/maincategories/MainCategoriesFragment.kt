/*
 * Shows a two-pane category browser: a list of main category labels beside a list of the selected
 * category's children. Clicks from both adapters and the error view are forwarded as actions to
 * MainCategoriesViewModel. The fragment renders the resulting state (loading skeleton, success,
 * error) and reacts to one-off events by filling the children list, deep-linking through the
 * navigator, or pushing SubCategoriesFragment. The navigator is held from onAttach to onDetach.
 * Adapters are cached in onPause so a recreated view reuses them and keeps their data.
 */
package com.mobile.shop.categories.maincategories

import delegates.autoCleared
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import category.ui.CategoryAdapter as CategoryChildrenAdapter
import category.ui.CategoryListener
import app.category2.CategorySelectionListener
import app.category2.CategoryAdapter as CategoryTitlesAdapter
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.newFramework.objects.category.Category
import com.mobile.shop.categories.subcategories.SubCategoriesFragment
import com.mobile.shop.search.SearchState
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.databinding.MainCategoriesFragmentBinding
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.shop.ShopActivity
import com.zando.android.app.R
import errorview.ErrorViewBinder.bind as showErrorState
import listeners.AddressListActionListener as ErrorViewListener
import app.fragments.addToBackStack
import app.analytics.Logger2
import app.navigation.ShopNavigator
import app.viewmodel2.ViewModelFactory

class MainCategoriesFragment : Fragment(), ErrorViewListener,
    ShopNavigator.NavControllerConsumer, CategorySelectionListener, CategoryListener {

    /**
     * The ViewModel is scoped to the fragment, not its view, so its state outlives view
     * recreation; onViewCreated relies on this to skip refetching.
     */
    private val viewModel by viewModels<MainCategoriesViewModel> { ViewModelFactory.SharedFactoryHolder.getFactory() }

    /**
     * Assigned in onCreateView and read only from view-lifecycle callbacks and observers.
     */
    private var binding by autoCleared<MainCategoriesFragmentBinding>()

    /**
     * Captured in onPause and reattached by setupRecyclerViews when a new view's RecyclerView has
     * no adapter yet.
     */
    private var titlesAdapter: CategoryTitlesAdapter? = null

    private var childrenAdapter: CategoryChildrenAdapter? = null

    private var navigator: ShopNavigator? = null

    /**
     * Each list gets an adapter and a decoration only while it has no adapter. This makes repeated
     * calls from renderViewState harmless, since decorations would otherwise stack and add extra
     * spacing on every state change. A cached adapter is preferred over a new, empty one.
     */
    private fun setupRecyclerViews() {
        if (binding.rvMainCategoriesTitles.adapter == null) {
            if (titlesAdapter == null) {
                binding.rvMainCategoriesTitles.adapter = CategoryTitlesAdapter(this)
            } else {
                binding.rvMainCategoriesTitles.adapter = titlesAdapter
            }
            binding.rvMainCategoriesTitles.addItemDecoration(
                SpacingItemDecoration(requireContext()).apply {
                    setSpacing(R.dimen.dimen_1dp)
                }
            )
        }

        if (binding.rvMainCategoriesChildren.adapter == null) {
            if (childrenAdapter == null) {
                binding.rvMainCategoriesChildren.adapter = CategoryChildrenAdapter(this)
            } else {
                binding.rvMainCategoriesChildren.adapter = childrenAdapter
            }
            binding.rvMainCategoriesChildren.addItemDecoration(
                SpacingItemDecoration(requireContext()).apply {
                    setSpacing(R.dimen.dimen_8dp)
                }
            )
        }
    }

    /**
     * Lifecycle
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigator is obtained from the host context here and cleared with null in onDetach,
        // so navigation events arriving after detach are ignored.
        bindNavController(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MainCategoriesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        attachNavController(null)
    }

    override fun onPause() {
        super.onPause()
        // The nullable cast stores null when a list never received an adapter.
        titlesAdapter = binding.rvMainCategoriesTitles.adapter as CategoryTitlesAdapter?
        childrenAdapter = binding.rvMainCategoriesChildren.adapter as CategoryChildrenAdapter?
    }

    override fun onResume() {
        super.onResume()
        (activity as? ShopActivity)?.showTab(R.id.navigation_categories, R.string.categories_label)
        (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchState.Idle)
        AppTracker.instance.trackCurrentPage(
            "Categories",
            "Navigation",
            "Categories Navigation"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An existing success state means data is already loaded, for example after returning from
        // the back stack, so adapters are attached without fetching again. Any other state
        // triggers a fetch.
        if (viewModel.state.value is MainCategoriesState.SuccessState) {
            setupRecyclerViews()
        } else {
            viewModel.onAction(MainCategoriesAction.FetchMainCategoriesClick)
        }
        // Observers are bound to the view lifecycle so they stop when the view is destroyed; the
        // current state is delivered right after subscribing.
        viewModel.state.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.events.observe(viewLifecycleOwner, ::performViewEvent)
    }

    /**
     * Interaction
     */

    override fun onCategorySelected(selectedId: Int) {
        viewModel.onAction(MainCategoriesAction.MainCategoryTitleClick(selectedId))
    }

    override fun onCategoryClick(category: Category) {
        viewModel.onAction(MainCategoriesAction.SubItemWithChildrenClick(category))
    }

    /**
     * A null id or name is replaced by an empty string before reaching the ViewModel.
     */
    override fun openCategory(id: String?, name: String?) {
        viewModel.onAction(
            MainCategoriesAction.CategoryNavigationClick(
                target = id ?: "", mainCategory = name ?: ""
            )
        )
    }

    override fun onRetry() {
        viewModel.onAction(MainCategoriesAction.FetchMainCategoriesClick)
    }

    override fun onSecondaryAction() {
        // DO NOTHING
    }

    override fun attachNavController(navController: ShopNavigator?) {
        navigator = navController
    }

    /**
     * Render state
     */

    private fun renderViewState(state: MainCategoriesState) {

        // At most one flag is true. Loading also keeps the content container visible so skeleton
        // rows can show inside it.
        val isContentVisible = state is MainCategoriesState.SuccessState
        val isErrorVisible = state is MainCategoriesState.ErrorState
        val isLoadingVisible = state is MainCategoriesState.Loading

        binding.clMainCategoriesSuccessScreen.isVisible = isContentVisible || isLoadingVisible
        binding.evMainCategoriesErrorScreen.isVisible = isErrorVisible

        when {
            isLoadingVisible -> {
                // Loading fills the titles with 9 blank skeleton labels and the children with 4
                // empty Category placeholders in loading mode.
                setupRecyclerViews()

                (binding.rvMainCategoriesTitles.adapter as? CategoryTitlesAdapter)?.apply {
                    showSkeleton = true
                    submitList(List(9) { "" })
                }

                (binding.rvMainCategoriesChildren.adapter as? CategoryChildrenAdapter)?.apply {
                    isLoading = true
                    submitList(List(4) { Category() })
                }
            }

            // Success replaces only the titles; labels that are null are dropped. The children
            // adapter keeps its loading placeholders until a DisplayMainCategoryChildren event
            // supplies real rows.
            isContentVisible -> {
                setupRecyclerViews()

                (binding.rvMainCategoriesTitles.adapter as? CategoryTitlesAdapter)?.apply {
                    showSkeleton = false
                    val labels = (state as MainCategoriesState.SuccessState)
                        .categories.mapNotNull { it.label }
                    submitList(labels)
                }
            }

            isErrorVisible -> {
                // This fragment is passed as listener, so the error view's retry reaches onRetry
                // and refetches.
                showErrorState(
                    binding.evMainCategoriesErrorScreen,
                    (state as MainCategoriesState.ErrorState).errorCode, lifecycle,
                    this
                )
            }
        }
    }

    private fun performViewEvent(event: MainCategoriesEvent) {
        when (event) {
            is MainCategoriesEvent.DisplayMainCategoryChildren -> {
                // The list starts with an "all products" row when the category has a non-empty
                // targetLink, followed by its children in order. For example, a link plus 3
                // children gives 4 rows with the first flagged isAllProducts, while no link and no
                // children gives an empty list.
                val list = mutableListOf<Category>()
                if (!event.category.targetLink.isNullOrEmpty()) {
                    list.add(
                        Category(
                            mainCategory = event.category.mainCategory,
                            targetLink = event.category.targetLink,
                            isAllProducts = true
                        )
                    )
                }
                event.category.childCategories?.forEach { list.add(it) }

                (binding.rvMainCategoriesChildren.adapter as? CategoryChildrenAdapter)?.apply {
                    isLoading = false
                    submitList(list)
                }
            }
            is MainCategoriesEvent.GoToCategory -> {
                // Without an attached navigator the event is dropped.
                navigator?.navigateToCategoryDeepLink(event.target, event.mainCategory)
            }
            is MainCategoriesEvent.GoToSubCategory -> {
                // Opens the sub categories screen for the selected category
                val shopNavigator = navigator
                if (shopNavigator != null) {
                    // Transactions go through the category navigator's fragment manager, not this
                    // fragment's child manager.
                    val fragmentManager = shopNavigator.categoryNavigator.fragmentManager
                    val nextFragment = SubCategoriesFragment()
                    val arguments = Bundle()
                    arguments.putParcelable("category_extra", event.category)
                    val nextFragmentName = SubCategoriesFragment::class.java.name
                    // The class name serves as both fragment tag and back-stack name. If a
                    // fragment with that tag exists, the back stack is popped up to and including
                    // that entry, and that pop is the only step taken.
                    val existingFragment = fragmentManager.findFragmentByTag(nextFragmentName)
                    Logger2.trace()
                    if (existingFragment != null) {
                        fragmentManager.popBackStackImmediate(
                            nextFragmentName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else {
                        // The class name of the fragment now in the container, or null when it is
                        // empty, is handed to addToBackStack with the replace transaction.
                        val currentFragmentName =
                            fragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.name
                        nextFragment.arguments = arguments
                        Logger2.trace()
                        val transaction = fragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, nextFragment, nextFragmentName)
                        // commitAllowingStateLoss lets the commit run even after the host state
                        // has been saved; the transaction may then be lost if the state is
                        // restored.
                        transaction.addToBackStack(true, currentFragmentName).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    companion object
}
