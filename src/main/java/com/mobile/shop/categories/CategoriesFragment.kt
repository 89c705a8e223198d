/*
 * Shows a two-level category browser: a list of top-level (L1) categories beside a list of L2
 * categories with their L3 children, all driven by LiveData in CategoriesViewModel. onCreateView
 * builds the view model and data binding, and onViewCreated registers observers. A successful
 * landingState creates both adapters, L1 updates rebuild the L1 adapter and restore its selection,
 * and L2 updates refill the L2 adapter. Clicks either open a category's target link through the
 * host's ShopNavController or push an L4 screen. The controller comes from setNavigator and is
 * cleared in onDetach, so clicks made while it is null do nothing.
 */
package com.mobile.shop.categories

import com.mobile.analytics.Analytics
import com.mobile.shop.ViewModelFactory
import com.mobile.shop.home.HomeFragment
import com.mobile.shop.navigation.ShopNavController
import com.mobile.ui.databinding.CategoriesFragmentBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.mobile.newFramework.objects.category.Category
import com.mobile.newFramework.utils.output.Print
import com.mobile.shop.ShopActivity
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class CategoriesFragment : Fragment(), L2L3ClickListener, L1ClickListener, ShopNavController.NavigatorHost {

    /**
     * Every use goes through ?., so navigation requests made before setNavigator or after onDetach
     * are silently dropped.
     */
    private var navigationListener: ShopNavController? = null
    /**
     * Reassigned each time landingState succeeds or a non-empty L1 list arrives; any read before
     * the first assignment would throw.
     */
    private lateinit var categories1Adapter: CategoriesList1Adapter
    /**
     * Assigned in onCreateView; every click handler and observer relies on that having run first.
     */
    private lateinit var viewModel: CategoriesViewModel

    /**
     * The position indexes the current l2Categories value; if that LiveData has no value yet, the
     * click does nothing.
     */
    override fun onL2CategoryClicked(position: Int) {
        Print.d(CategoriesFragment::class.java.name, "Categories L1: ${viewModel.selectedL1CategoryIndex.value} L2 got Click at: $position")
        viewModel.l2Categories.value?.get(position)?.let { cat ->
            navigationListener?.openTargetLink(cat.targetLink, cat.mainCategory)
        }
    }

    /**
     * postValue delivers on the main thread later, so observers see the new index after this
     * method returns, not during it.
     */
    override fun onL1CategoryClicked(position: Int) {
        viewModel.selectedL1CategoryIndex.postValue(position)
    }

    /**
     * positionL3 indexes the child list of the L2 item at positionL2; a missing L2 value or null
     * child list makes the click a no-op.
     */
    override fun onL3CategoryClicked(positionL2: Int, positionL3: Int) {
        Print.d(CategoriesFragment::class.java.name, "Categories L2: $positionL2, L3 got Click at: $positionL3")
        viewModel.l2Categories.value?.get(positionL2)?.childCategories?.get(positionL3)?.let { cat ->
            if (cat.hasChildren == false) {
                navigationListener?.openTargetLink(cat.targetLink, cat.mainCategory)
            } else {
                // run exposes the controller's fragmentNavigator, whose FragmentManager performs
                // the transaction below.
                navigationListener?.run {
                    Bundle().apply {
                        // The clicked L3 category travels to the new screen as a Parcelable
                        // argument under this key.
                        putParcelable("categoryL3Clicked", cat)
                    }.also { l3CategoryBundle ->
                        val fragmentManager = fragmentNavigator.fragmentManager
                        // Built before the existence check, so it is discarded when an L4 screen
                        // is already found.
                        val fragment: Fragment = CategoriesL4Fragment()
                        val nextFragmentName = CategoriesL4Fragment::class.java.name
                        // The L4 fragment is tagged with its class name when added, so this lookup
                        // finds an earlier instance.
                        val existingFragment = fragmentManager.findFragmentByTag(nextFragmentName)
                        Print.d("nextFragmentName $nextFragmentName")
                        if (existingFragment != null) {
                            // The L4 screen is already on the back stack: go back to it instead of adding another
                            fragmentManager.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        } else {
                            // The class name of whatever sits in the container now becomes the
                            // back-stack entry name for this transaction.
                            val currentFragmentName = fragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.name
                            fragment.arguments = l3CategoryBundle
                            Print.d("currentFragmentName $currentFragmentName")
                            val transaction = fragmentManager.beginTransaction()
                                    .replace(R.id.fragment_container, fragment, nextFragmentName)
                            // Lets the FragmentManager optimise the replace together with any
                            // other pending operations.
                            transaction.setReorderingAllowed(true)
                            transaction.addToBackStack(currentFragmentName)
                            transaction.commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when selectedCategory has no value.
     */
    override fun onSelectedCategoryClicked() {
        viewModel.selectedCategory.value?.run {
            navigationListener?.openTargetLink(targetLink, mainCategory)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = CategoriesFragmentBinding.inflate(inflater, container, false)
        // Shared factory instance, created lazily on first use
        val factory = ViewModelFactory.instance ?: synchronized(ViewModelFactory::class.java) {
            ViewModelFactory.instance ?: ViewModelFactory().also { ViewModelFactory.instance = it }
        }
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this, factory)[CategoriesViewModel::class.java]
        dataBinding.setViewModel(viewModel)
        dataBinding.setL1Listener(this)
        dataBinding.setCategoriesViewModel(this.viewModel)
        dataBinding.setL2Listener(this)
        // Binding updates follow the view's lifecycle and stop once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    /**
     * Drops the reference so a detached fragment no longer holds the host's controller.
     */
    override fun onDetach() {
        super.onDetach()
        setNavigator(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ShopActivity)?.showBackButton(false)
        setHasOptionsMenu(false)

        // Error shows error_content and hides the lists; success does the reverse and installs
        // both adapters; any other state leaves visibility as it was.
        viewModel.landingState.observe(viewLifecycleOwner, Observer {
            it.let { state ->
                when {
                    state.isError() -> {
                        requireView().findViewById<View>(R.id.error_content).visibility = View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.listcontainer).visibility = View.GONE
                    }
                    state.isSuccess() -> {
                        requireView().findViewById<View>(R.id.error_content).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.listcontainer).visibility = View.VISIBLE

                        // The initial L1 adapter is built from viewModel.l1Categories; the
                        // l1CategoriesUpdates observer later replaces it.
                        categories1Adapter = CategoriesList1Adapter(viewModel.l1Categories, this)
                        requireView().findViewById<RecyclerView>(R.id.categoriesList1).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.categoriesList1).adapter = categories1Adapter
                        // The l2Categories observer only acts once this adapter is installed, so
                        // L2 updates arriving before success are ignored.
                        val categoriesList2Adapter = CategoriesList2Adapter(this)
                        categoriesList2Adapter.updateItems(viewModel.l2Items)

                        requireView().findViewById<RecyclerView>(R.id.categoriesList2).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.categoriesList2).adapter = categoriesList2Adapter
                    }
                }
            }
        })
        // These three observers only log or do nothing; registering them keeps those LiveData
        // instances active while the view lives.
        viewModel.selectedL1CategoryIndex.observe(viewLifecycleOwner, SelectedL1IndexObserver)
        viewModel.selectedCategory.observe(viewLifecycleOwner, SelectedCategoryObserver)
        viewModel.l1CategoriesLog.observe(viewLifecycleOwner, L1CategoriesLogObserver)

        viewModel.l1CategoriesUpdates.observe(viewLifecycleOwner, Observer {
            it.let { items ->
                Print.d(CategoriesFragment::class.java.name, "Got Categories L1: ${items.size}")
                // An empty list keeps the previous adapter and selection.
                if (items.isNotEmpty()) {
                    categories1Adapter = CategoriesList1Adapter(items, this)
                    requireView().findViewById<RecyclerView>(R.id.categoriesList1).adapter = categories1Adapter
                    (requireView().findViewById<RecyclerView>(R.id.categoriesList1).adapter as CategoriesList1Adapter).selectedIndex = viewModel.selectedL1CategoryIndex.value
                            ?: 0
                    // Re-posts the current index, or 0 if unset, so selectedL1CategoryIndex
                    // observers fire again for the new list; if the index was null, the adapter
                    // selects 0, this posts 0 and the list scrolls to 0.
                    viewModel.selectedL1CategoryIndex.postValue(viewModel.selectedL1CategoryIndex.value
                            ?: 0)
                    // postValue is asynchronous, so this still reads the old value; the elvis
                    // keeps it consistent with the posted 0 when that value is null.
                    requireView().findViewById<RecyclerView>(R.id.categoriesList1).scrollToPosition(viewModel.selectedL1CategoryIndex.value
                            ?: 0)
                }
            }
        })
        viewModel.l2Categories.observe(viewLifecycleOwner, Observer {
            it.let { items ->
                Print.d(CategoriesFragment::class.java.name, "Got Categories L2: ${items.size}")
                // Skips the update when no L2 adapter is installed yet; otherwise it replaces the
                // items, redraws and scrolls back to the top.
                if (requireView().findViewById<RecyclerView>(R.id.categoriesList2) != null &&
                        requireView().findViewById<RecyclerView>(R.id.categoriesList2).adapter != null) {
                    (requireView().findViewById<RecyclerView>(R.id.categoriesList2).adapter as CategoriesList2Adapter).updateItems(items)
                    (requireView().findViewById<RecyclerView>(R.id.categoriesList2).adapter as CategoriesList2Adapter).notifyDataSetChanged()
                    requireView().findViewById<RecyclerView>(R.id.categoriesList2).scrollToPosition(0)
                }
            }
        })
        // Posts null on every view creation, resetting whatever navigationEvent value an earlier
        // view left behind.
        viewModel.navigationEvent.postValue(null)

        // Records a page view each time the view is created.
        viewModel.tracker.trackCurrentPage("Categories", "Navigation", "Categories Navigation")
    }

    override fun setNavigator(navigator: ShopNavController?) {
        navigationListener = navigator
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, before onCreateView.
        Analytics.attachToContext(this, context)
    }

    /**
     * Resets the search view to its home state each time the fragment becomes visible, including
     * on return from the back stack.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseActivityMVVM)?.changeSearchViewState(HomeFragment.SearchViewState.HOME_STATE)
    }

    private object SelectedL1IndexObserver : Observer<Int> {
        override fun onChanged(t: Int?) {
            Print.d(CategoriesFragment::class.java.name, "Got Categories L1 Selected Item is: $t")
        }
    }

    /**
     * onChanged is empty, so changes to selectedCategory cause no UI work here.
     */
    private object SelectedCategoryObserver : Observer<Category> {
        override fun onChanged(t: Category?) {
        }
    }

    /**
     * Accepts a null list and logs null as the size.
     */
    private object L1CategoriesLogObserver : Observer<List<Category>?> {
        override fun onChanged(t: List<Category>?) {
            Print.d(CategoriesFragment::class.java.name, "Got Categories L1: ${t?.size}")
        }
    }
}
