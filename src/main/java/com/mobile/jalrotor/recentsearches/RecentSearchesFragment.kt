/*
 * Shows the user's recent search suggestions in a list, plus a carousel of recommended products,
 * both driven by LiveData from a RecentSearchesViewModel. onCreate obtains the view model,
 * onCreateView binds it to the layout, onViewCreated installs the list adapter and observers, and
 * onResume resets the suggestions to loading and tracks the page. A tapped suggestion is tracked,
 * saved through the view model and handed to the search navigator, while a tapped product opens
 * product details. When suggestions fail or are missing, the error layout is reused as an empty
 * state with placeholder recommendations.
 */
package com.mobile.jalrotor.recentsearches

import delegates.autoCleared
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners2.FragmentClickListener
import com.mobile.components.recycler.HorizontalListView
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.details.ProductPreview
import com.mobile.tracking.LocalTrackingPage
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.mappers.getAccountTrackingList
import com.mobile.tracking.mappers.mapTrackingModel
import com.zando.android.app.R
import app.binding.RecentSearchesBinding
import viewmodel.factory.JalrotorViewModelFactory
import app.search.SuggestionClickListener as ItemClickListener
import app.navigation.SearchNavigator
import recommendations.RecommendedProductsAdapter
import recommendations.RecommendedProductsListener
import app.cookies.SearchSuggestionAdapter

class RecentSearchesFragment : Fragment(), ItemClickListener, RecommendedProductsListener {
    /**
     * Assigned in onCreate, so every later callback can use it; the provider scoped to this
     * fragment returns the same instance across configuration changes.
     */
    private lateinit var viewModel: RecentSearchesViewModel

    private var binding: RecentSearchesBinding by autoCleared()

    private val appTracker = AppTracker.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, JalrotorViewModelFactory.factory).get(RecentSearchesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecentSearchesBinding.inflate(inflater, container, false)
        // Handing the binding the view model and the view lifecycle owner lets layout expressions
        // observe its LiveData only while the view exists.
        binding.recentSearches = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (this.activity as? JalroTorActivity)?.supportActionBar?.title = getString(R.string.recently_searched)
        appTracker.trackPage(TrackingPage.RECENT_SEARCHES)
        // Every resume puts the suggestions back into the loading state first, so the observer
        // shows the loading layout again until a new value arrives.
        viewModel.searchSuggestions.postValue(Resource.loading())
        viewModel.clearTrigger.postValue(null)

        // track
        viewModel.gaTracker.trackEvent(getAccountTrackingList(LocalTrackingPage.RECENTLY_SEARCHED).mapTrackingModel())
    }

    companion object {
        /**
         * Used when suggestions fail or arrive without a list. The shared error views become an
         * empty state: the retry button is hidden and a continue shopping button is shown instead.
         */
        fun showEmptyState(fragment: RecentSearchesFragment) {
            // Show error
            val root = fragment.binding.root
            root.findViewById<View>(R.id.fragment_root_error_button).visibility = View.GONE
            root.findViewById<ImageView>(R.id.fragment_root_error_image).setImageResource(R.drawable.svg_search)
            root.findViewById<TextView>(R.id.fragment_root_error_label).setText(R.string.recentsearch_no_searches)
            root.findViewById<View>(R.id.fragment_root_error_details_label).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.fragment_root_error_details_label).setText(R.string.recent_searches_empty)
            // rootView is the top of the whole view hierarchy, so the grey background covers the
            // entire window, not just the error container.
            root.findViewById<View>(com.zando.android.app.jalrotor.R.id.error_container).rootView
                    .setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.pkthemeGray050))
            root.findViewById<View>(R.id.continue_shopping_button).visibility = View.VISIBLE
            root.findViewById<View>(R.id.continue_shopping_button).setOnClickListener(
                    FragmentClickListener(fragment, 2))

            // Skeleton list for Recommended products
            val products = ArrayList<ProductRegular>()
            // 0..4 is inclusive, giving five blank products that render as placeholder cards.
            for (i in 0..4) {
                products.add(ProductRegular())
            }
            fragment.showRecommendedProducts(products)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts empty and is filled in place by the observer below; the fragment
        // receives its item clicks.
        binding.recyclerView.adapter = SearchSuggestionAdapter(listOf(), true).apply {
            listener = this@RecentSearchesFragment
        }
        viewModel.searchSuggestions.observe(viewLifecycleOwner) {
            // An error, or a success with no suggestions, shows the empty state. With a list of,
            // say, three suggestions, the adapter's list is replaced and redrawn in full, and the
            // count "3" is tracked. Loading emissions skip this branch.
            if (it.isError) {
                showEmptyState(this@RecentSearchesFragment)
            } else if (it.isSuccess) {
                val suggestions = it.data?.suggestions
                if (suggestions != null) {
                    (binding.recyclerView.adapter as? SearchSuggestionAdapter)?.apply {
                        this.suggestions = suggestions
                        this.notifyDataSetChanged()
                    }
                    appTracker.trackGenericGaltetiaEvent("Recently Searched", "Open", suggestions.size.toString())
                } else {
                    showEmptyState(this@RecentSearchesFragment)
                }
            }
            // These three lines run for every emission. A non-empty list shows the list layout, a
            // null or empty one shows the error container, and the loading layout follows
            // isLoading, so a successful but empty list still lands on the error container.
            binding.recentSearchListLayout.visibility = if (it.data?.suggestions?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.errorContainerLayout.visibility = if (it.data?.suggestions.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.loadingLayout.visibility = if (it.isLoading) View.VISIBLE else View.GONE
        }
        // Recommended products come from this stream: no products hides the carousel after
        // starting a fade-out, while any products show it with a fade-in and rebind the carousel.
        viewModel.recentSearches.observe(viewLifecycleOwner) { products ->
            if (products.isNullOrEmpty()) {
                // Show empty Reco products
                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_500_ms)
                binding.root.findViewById<View>(R.id.recommended_products_container).startAnimation(anim)
                binding.root.findViewById<View>(R.id.recommended_products_container).visibility = View.GONE
            } else {
                binding.root.findViewById<View>(R.id.recommended_products_container).visibility = View.VISIBLE

                val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_350_ms)
                binding.root.findViewById<View>(R.id.recommended_products_container).startAnimation(anim)
                binding.root.findViewById<View>(R.id.recommended_products_container).visibility = View.VISIBLE
                showRecommendedProducts(products)
            }
        }
    }

    private fun showRecommendedProducts(products: List<ProductRegular>) {
        // Builds a new adapter on every call and swaps it into the carousel; trackOrigin tags the
        // products shown here.
        val adapter = RecommendedProductsAdapter(products, this, 0)
                .apply { trackOrigin = "Account_RecentSearches_reco_products_carousel_recommended-for-you" }
        binding.root.findViewById<HorizontalListView>(R.id.home_teaser_top_sellers_horizontal_list).swapAdapter(adapter, false)
    }

    /**
     * Ignores taps when the adapter is not the suggestion adapter or has no suggestion at that
     * position. The suggestion is saved before navigating, and navigation happens only when hosted
     * in JalroTorActivity with a nav controller.
     */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
        (adapter as? SearchSuggestionAdapter)?.getSuggestion(position)?.let { searchSuggestion ->
            appTracker.trackGenericGaltetiaEvent("Recently Searched", "Click", searchSuggestion.query.orEmpty())
            searchSuggestion.apply { appTracker.searchHits(this) }

            viewModel.saveSearchSuggestion(searchSuggestion)
            (this.activity as? JalroTorActivity)?.getNavController()?.let { navController ->
                navController.searchNavController.navigate(searchSuggestion, false)
            }
        }
    }

    override fun onProductClicked(position: Int, productRegular: ProductRegular) {
        // Does nothing once the fragment has no activity; otherwise it opens product details built
        // from the tapped product.
        this.activity?.let {
            DeepLinkNavigator.openProductDetails(it, ProductPreview.Factory.fromProductRegular(productRegular), true)
        }
    }
}
