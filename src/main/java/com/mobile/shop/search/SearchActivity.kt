/*
 * Hosts the search screen. It binds its layout by hand, puts a SearchFragment into the
 * search_content frame and makes that fragment the header search view's search listener. A last
 * search query in the launching intent's extras is passed on to the fragment as an argument. An
 * extra flag picks whether the search view starts in Loading or Success. Back presses step the
 * search view's state down before leaving, a new intent closes the screen and hands the intent to
 * the deep-link navigator, and onDestroy clears the search view's listeners.
 */
package com.mobile.shop.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.databinding.LinearContainerBinding
import app.databinding.SearchToolbarBinding
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.navigation.ShopNavigator

class SearchActivity : BaseActivityMVVM() {

    /**
     * Assigned in onCreate before super.onCreate, and read by onBackPressed, onDestroy and by
     * SearchFragment to prefill the search input.
     */
    lateinit var binding: LinearContainerBinding
    override var shopNavController: ShopNavigator? = null

    /**
     * Warning messages are ignored on this screen.
     */
    override fun setWarningMessage(message: WarningMessage?) {}

    /**
     * Back from Success drops to Failure, from Idle finishes the screen, and from any other state
     * goes to Idle.
     */
    override fun onBackPressed() = with(binding.header.searchView) {
        when (currentState) {
            is SearchState.Success -> transitionToState(SearchState.Failure, false, false)
            is SearchState.Idle -> super@SearchActivity.onBackPressed()
            else ->  transitionToState(SearchState.Idle, false, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Views are bound by hand; a missing child fails with the name of its id.
        val root = layoutInflater.inflate(R.layout.activity_search, null, false)
        val appBarView = ViewBindings.findChildViewById<View>(root, R.id.custom_app_bar_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.custom_app_bar_layout)
            )
        val header = SearchToolbarBinding.bind(appBarView)
        val searchContent = ViewBindings.findChildViewById<FrameLayout>(root, R.id.search_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.search_content)
            )
        // The root of activity_search must be a LinearLayout, or this cast throws.
        val container = root as LinearLayout
        binding = LinearContainerBinding(container, header, searchContent)
        setContentView(container)
        // The navigator and binding are set before super.onCreate, so both exist while the base
        // class runs its onCreate.
        shopNavController = ShopNavigator(this)
        super.onCreate(savedInstanceState)
        val extras = intent?.extras
        val lastSearchQuery =
            extras?.getString("LAST_SEARCH_QUERY_EXTRA")
        // Arguments are set only when a last query was passed, so without one the fragment skips
        // its prefill.
        val fragment = SearchFragment().apply {
            lastSearchQuery?.let {
                arguments = Bundle().apply {
                    putString("LAST_SEARCH_QUERY_EXTRA", it)
                }
            }
        }
        // The commit runs even after state was saved, in which case the fragment swap can be lost
        // on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_content, fragment)
            .commitAllowingStateLoss()
        // The transaction is committed asynchronously, so the search view can call the fragment
        // before its onCreate has run.
        binding.header.searchView.setupSearchListener(fragment)
        binding.header.searchView.apply {
            // Only the presence of this key matters; its value is never read.
            if (intent.hasExtra("PUT_EXTENDED_STATE")) {
                transitionToState(SearchState.Loading, false, false)
            } else {
                transitionToState(SearchState.Success, false, false)
            }
        }
    }

    override fun onDestroy() {
        // Nulling both listeners drops the search view's references to the navigation and search
        // listeners before the activity goes away.
        binding.header.searchView.setupNavigationListener(null)
        binding.header.searchView.setupSearchListener(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // The screen closes first, and the new intent is routed afresh instead of being
            // handled here.
            finish()
            DeepLinkNavigator.handleDeepLinkIntent(this, intent)
        }
    }
}
