/*
 * Shows the list beneath a category chosen one level up, using the category stored under
 * "categoryL3Clicked". onCreateView resolves that category, builds the CategoriesViewModel from a
 * shared factory and binds it to the layout. onViewCreated then observes the view model to switch
 * between the error view and the list, and posts the id taken from the category's target link;
 * reload posts that id again. Clicks are forwarded to the navigator set through setNavigator, and
 * onResume and onDetach toggle the action bar's up button and the bottom navigation in turn.
 */
package com.mobile.shop.categories

import app.core.analytics.Analytics
import app.core.connectivity.reload.Reloadable
import app.core.shop.ViewModelFactory
import app.core.shop.categories.CategoriesL4Adapter
import app.core.shop.categories.CategoriesViewModel
import app.core.shop.categories.CategoryClickListener
import app.core.shop.navigation.ShopNavController
import app.core.shop.search.SearchViewState
import app.core.state.LandingState
import app.core.ui.databinding.CategoriesFragmentL4Binding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.newFramework.objects.category.Category
import com.mobile.newFramework.utils.TextUtils
import com.mobile.newFramework.utils.output.Print
import com.mobile.shop.ShopActivity
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class CategoriesL4Fragment : Fragment(), ShopNavController.NavigatorHost, CategoryClickListener, Reloadable {
    /**
     * Restored in onCreateView and written back in onSaveInstanceState; may stay null, which the
     * later uses tolerate through safe calls.
     */
    private var selectedCategory: Category? = null
    /**
     * Cleared in onDetach, so any navigation request after detach does nothing.
     */
    private var navigator: ShopNavController? = null
    /// Shadow instance of the {@link CategoriesViewModel} to allow for databinding
    private lateinit var viewModel: CategoriesViewModel
    /// Reference to our adapter
    private lateinit var categoriesL4Adapter: CategoriesL4Adapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: CategoriesFragmentL4Binding = DataBindingUtil.inflate(inflater!!, R.layout.categories_fragment_l4, container, false)

        // Arguments win; the saved bundle is used only when the argument is missing under this
        // key, and both absent leaves the field null.
        selectedCategory = if (arguments?.getParcelable<Category>("categoryL3Clicked") == null) {
            savedInstanceState?.getParcelable("categoryL3Clicked")
        } else {
            arguments?.getParcelable<Category>("categoryL3Clicked")
        }

        // lazily create the shared factory instance
        var factory: ViewModelProvider.NewInstanceFactory? = ViewModelFactory.instance
        // The check outside the lock skips locking once the instance exists; the second read
        // inside the lock stops two threads from each creating and storing their own factory.
        if (factory == null) {
            synchronized(ViewModelFactory::class.java) {
                factory = ViewModelFactory.instance
                if (factory == null) {
                    factory = ViewModelFactory()
                    ViewModelFactory.instance = factory
                }
            }
        }

        // Scoped to this fragment, so the same view model is returned while the fragment's view
        // model store lives, including across view recreation.
        viewModel = ViewModelProvider(this, factory!!).get(CategoriesViewModel::class.java)

        /// Bind the data now that we have it
        view.setListener(this)
        view.setReloadable(this)
        view.setViewModel(viewModel)
        view.setFragment(this)
        // Lets layout LiveData bindings update and stop along with the view rather than the
        // fragment.
        view.lifecycleOwner = viewLifecycleOwner
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // Undoes what onResume set up, so the host screen gets its normal action bar and bottom
        // navigation back.
        val supportActionBar = (activity as ShopActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false)
            supportActionBar.setHomeButtonEnabled(false)
        }

        super.onDetach()

        (activity as ShopActivity).findViewById<BottomNavigationView>(R.id.navigation).visibility = View.VISIBLE

        navigator = null
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseActivityMVVM).changeSearchViewState(SearchViewState.Mode.DEFAULT)
        (activity as ShopActivity).supportActionBar?.title = selectedCategory?.label


        //configure the back button
        val supportActionBar = (activity as ShopActivity).supportActionBar
        // The up button is enabled on every resume because onDetach turns it off again.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
        }
        (activity as ShopActivity).findViewById<BottomNavigationView>(R.id.navigation).visibility = View.GONE
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(Bundle()) {
            // Uses the same key that onCreateView reads, so the category survives recreation even
            // when arguments lack it.
            putParcelable("categoryL3Clicked", selectedCategory)
            outState.putAll(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Error shows error_content and hides the list; success does the reverse and rebuilds the
        // adapter from viewModel.labels; any other state leaves visibility unchanged.
        viewModel.state.observe(
                viewLifecycleOwner,
                Observer { m: LandingState ->
                    when {
                        m.isError() -> {
                            //show empty content
                            requireView().findViewById<View>(R.id.error_content).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.categoriesL4container).visibility = View.GONE
                        }
                        m.isSuccess() -> {
                            //hide empty
                            requireView().findViewById<View>(R.id.error_content).visibility = View.GONE
                            //show the list
                            requireView().findViewById<ConstraintLayout>(R.id.categoriesL4container).visibility = View.VISIBLE
                            categoriesL4Adapter = CategoriesL4Adapter(viewModel.labels, this)
                            requireView().findViewById<RecyclerView>(R.id.categoriesList4).adapter = categoriesL4Adapter
                        }
                    }

                }
        )

        // An empty list is ignored, so the adapter from the last success or non-empty emission
        // stays on screen.
        viewModel.subCategories.observe(
                viewLifecycleOwner,
                Observer { m: List<Category> ->
                    if (m.isNotEmpty()) {

                        categoriesL4Adapter = CategoriesL4Adapter(m, this)
                        requireView().findViewById<RecyclerView>(R.id.categoriesList4).adapter = categoriesL4Adapter
                    }
                }
        )

        // no-op observer that keeps the category list live while the view exists
        viewModel.categories.observe(
                viewLifecycleOwner,
                Observer { }
        )

        // For example, urlKey "shoes" gives "Index_shoes"; a missing category or urlKey gives
        // "Index_N/A".
        val categoryName = "Index_".plus(selectedCategory?.urlKey ?: "N/A")
        viewModel.appTracker.trackCurrentPage("Categories", "Index", categoryName)

        postTargetId()
    }

    /**
     * If the split yields exactly two pieces, such as ["a", "b"], the second ("b") is posted; any
     * other count posts an empty string; a null category or target link returns without posting.
     */
    private fun postTargetId() {
        // extract the id from the target link
        val targetID = "::"
        val data = selectedCategory?.targetLink?.let { TextUtils.splitLink(it, targetID) }?.let {
            if (it.size == 2) {
                it[1]
            } else {
                ""
            }
        } ?: return

        // postValue delivers on the main thread, and observers see only the latest value when
        // several posts happen before delivery.
        viewModel.targetId.postValue(data)
    }


    /**
     * tell the navigator to open a child list
     */
    override fun openSelectedCategory() {
        // Opens the selected category itself, not a child picked from the list.
        selectedCategory?.let { category ->
            /// Trigger the navigator with the open category view
            Print.d(CategoriesL4Fragment::class.java.name, "Got Categories L3: " + category.targetLink)
            navigator?.openCategory(category.targetLink, category.mainCategory)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.onFragmentAttached(this, context)
    }

    /**
     * assign a navigator to this class
     */
    override fun setNavigator(navigator: ShopNavController?) {
        this.navigator = navigator
    }

    /**
     * The position indexes the view model's current categories value; nothing happens when that
     * value or the navigator is null.
     */
    override fun onCategoryClicked(position: Int) {
        /** Broadcast the event to the navigator to open the next view */
        Print.d(CategoriesL4Fragment::class.java.name, "Got Categories L4 at: " + position)
        viewModel.categories.value?.let {
            navigator?.openCategory(it[position].targetLink, it[position].mainCategory)
        }
    }

    /**
     * Only re-posts the target id; an identical value still reaches targetId observers again.
     */
    override fun reload() {
        postTargetId()
    }
}
