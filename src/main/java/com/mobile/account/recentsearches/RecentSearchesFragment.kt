/*
 * Shows the user's recent searches as a list plus a row of recommended products, all driven by a
 * RecentSearchesViewModel built from a shared factory. onCreate creates the view model,
 * onCreateView binds it to the layout, and onViewCreated sets up the list and observes three
 * LiveData streams: search state, recommended products and whether recommendations are enabled.
 * onResume resets the search state to loading on every return to the screen. Tapping a suggestion
 * tracks it, saves it and forwards it to the host activity's listener. Tapping a product opens
 * product details in ProductsActivity.
 */
package com.mobile.account.recentsearches

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.account.AccountViewModelFactory
import app.core.account.recent.RecentSearchesViewModel
import app.core.listeners.OnItemClickListener
import app.core.product.preview.ProductPreview
import app.core.recommendations.OnProductClickListener
import app.core.recommendations.RecommendedProductsAdapter
import app.core.search.SearchSuggestionsAdapter
import app.core.search.navigation.DeepLinkType
import app.core.state.LandingState
import app.core.views.databinding.RecentSearchesFragmentBinding
import app.core.widgets.decoration.DividerItemDecoration
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.account.AccountActivity
import com.mobile.components.customfontviews.TextView
import com.mobile.components.recycler.HorizontalListView
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.newFramework.utils.CollectionUtils
import com.mobile.newFramework.utils.output.Print
import com.mobile.products.ProductsActivity
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.compoundviews.LoadingRetryButton
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class RecentSearchesFragment : Fragment(), OnItemClickListener, OnProductClickListener  {

    companion object {

        /**
         * Turns the error container into the "no recent searches" panel by hiding the retry
         * button, setting the image, both labels and a grey background. If the fragment has no
         * view, every UI step is skipped because errorContainer is null, but onNoSearches still
         * runs since the outer let is not null-safe.
         */
        @JvmStatic
        fun showEmptyState(fragment: RecentSearchesFragment) {
            fragment.view?.findViewById<View>(R.id.error_container).let { errorContainer ->
                errorContainer?.findViewById<LoadingRetryButton>(R.id.fragment_root_error_button)?.isVisible = false
                errorContainer?.findViewById<ImageView>(R.id.fragment_root_error_image)
                    ?.setImageResource(R.drawable.img_norecentsearch)
                errorContainer?.findViewById<TextView>(R.id.fragment_root_error_label)?.setText(R.string.recentsearch_no_searches)
                errorContainer?.findViewById<TextView>(R.id.fragment_root_error_details_label)?.isVisible = true
                errorContainer?.findViewById<TextView>(R.id.fragment_root_error_details_label)?.setText(R.string.recent_searches_empty)
                errorContainer?.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.pkthemeGray050
                    )
                )
                fragment.viewModel.onNoSearches()
            }
        }
    }

    /**
     * Assigned in onCreate; showEmptyState reads it through the fragment, so it must not be called
     * before onCreate.
     */
    private lateinit var viewModel: RecentSearchesViewModel
    /**
     * Assigned in onViewCreated before the searchesState observer that toggles it is registered.
     */
    private lateinit var itemDecoration: DividerItemDecoration

    /**
     * Resolved on first access (the first item click) and cached, so it stays null for the
     * fragment's life if the host is not an AccountActivity.
     */
    private val searchListener by lazy { (activity as? AccountActivity)?.searchHitsListener }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lazily created shared factory instance
        (AccountViewModelFactory.instance ?: synchronized(AccountViewModelFactory::class.java) {
            AccountViewModelFactory.instance ?: AccountViewModelFactory().also { AccountViewModelFactory.instance = it }
        }).run {
            // Scoped to this fragment, so the same view model instance is returned across
            // recreations of this fragment's view.
            viewModel = ViewModelProvider(
                this@RecentSearchesFragment,
                this
            ).get(RecentSearchesViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return RecentSearchesFragmentBinding
            .inflate(inflater, container, false)
            .run {
                setViewModel(this@RecentSearchesFragment.viewModel)
                // Uses the view's lifecycle so data-bound LiveData stops updating the binding once
                // the view is destroyed.
                setLifecycleOwner(this@RecentSearchesFragment.viewLifecycleOwner)
                root
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Unlike searchListener, this cast is not optional, so the fragment assumes it is hosted
        // by AccountActivity when resumed.
        with(activity as AccountActivity) {
            this.supportActionBar?.setTitle(R.string.recently_searched)
        }
        AppTracker.getInstance().trackPage(TrackingPage.RECENT_SEARCHES)
        // Every resume puts the list back into loading, which the observer below handles by only
        // re-enabling the divider.
        viewModel.searchesState.postValue(LandingState.loading(null))
        // Fires refreshEvent with a null payload; only the emission itself carries meaning.
        viewModel.refreshEvent.postValue(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.let { rootView ->
            rootView.findViewById<RecyclerView>(R.id.recentsearch_list).run {
                layoutManager = LinearLayoutManager(requireContext())
                //drawing divider
                itemDecoration = DividerItemDecoration(
                    requireContext(),
                    R.drawable._gen_divider_horizontal_black_400
                )
                addItemDecoration(itemDecoration)
                // Starts empty; the success branch below replaces its data in place rather than
                // creating a new adapter.
                adapter = SearchSuggestionsAdapter(
                    emptyList<SearchSuggestion>()
                ).apply { listener = this@RecentSearchesFragment }
            }
            viewModel.searchesState.observe(
                viewLifecycleOwner,
                Observer { state ->
                    itemDecoration.enabled = true

                    // Loading states match neither branch and leave the list content untouched.
                    when {
                        // Errors show the same empty-searches panel, not a retry option.
                        state.isError() -> showEmptyState(this@RecentSearchesFragment)

                        // With a non-null list the adapter is updated and the observer returns
                        // early, so an empty list calls onNoSearches and clears the adapter
                        // without showing the panel. The panel at the end is shown only when the
                        // data or its list is null or the list's adapter is missing or of another
                        // type.
                        state.isSuccess() -> {
                            ((state.data as SearchSuggestions?)?.suggestions)?.let { list ->
                                if (list.isEmpty()) {
                                    viewModel.onNoSearches()
                                }
                                //set new content
                                rootView.findViewById<RecyclerView>(R.id.recentsearch_list)?.adapter?.let { adapter ->
                                    (adapter as? SearchSuggestionsAdapter)?.run {
                                        data = list
                                        notifyDataSetChanged()
                                        return@Observer
                                    }
                                }
                            }
                            showEmptyState(this@RecentSearchesFragment)
                        }
                    }
                }
            )
            // A non-empty list replaces the adapter; a null or empty result only plays the
            // fade-out and does not change the container's visibility.
            viewModel.recommendedProducts.observe(
                viewLifecycleOwner,
                Observer { validatedProds ->
                    if (validatedProds != null && CollectionUtils.isNotEmpty(validatedProds.productsList)) {
                        showRecommendedProducts(
                            (validatedProds.productsList),
                            isFallback = validatedProds.isFallback
                        )
                    } else {
                        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_500_ms).let { animation ->
                            rootView.findViewById<ConstraintLayout>(R.id.recommended_products_container)?.startAnimation(animation)
                        }
                    }
                }
            )

            // When enabled, five placeholder products are shown and the container fades in and
            // becomes visible; false does nothing, leaving the container as it is.
            viewModel.recommendedProdsEnabled.observe(
                viewLifecycleOwner,
                Observer { recommendedProdsEnabled ->
                    if (recommendedProdsEnabled) {
                        showRecommendedProducts(
                            getPlaceHolder(5),
                            isFallback = false
                        )
                        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_350_ms)
                            .let { animation ->
                                rootView.findViewById<ConstraintLayout>(R.id.recommended_products_container)
                                    ?.let { layout ->
                                        layout.startAnimation(animation)
                                        layout.visibility = View.VISIBLE
                                    }
                            }
                    }
                }
            )

        }


    }

    /**
     * Called both with placeholders and with real products, each time building a fresh adapter and
     * swapping it in.
     */
    private fun showRecommendedProducts(
        productsList: List<ProductRegular>,
        isFallback: Boolean
    ) {
        view?.findViewById<HorizontalListView>(R.id.home_teaser_top_sellers_horizontal_list)
            ?.run {
                // The count check stops repeated calls from stacking spacing decorations, which
                // would widen the gaps on every refresh.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            requireContext(),
                            R.dimen.dimen_8dp
                        )
                    )
                }
            }
        RecommendedProductsAdapter(productsList, this@RecentSearchesFragment, 0)
            .apply {
                // The tracking context distinguishes fallback results from personalized ones,
                // taken from the validated result's isFallback flag; placeholders always count as
                // personalized.
                setTrackingContext(
                    if (isFallback) {
                        // show fallback context
                        "account_reco_fallback"
                    } else {
                        // show personalized context
                        "account_reco_personalized"
                    })
            }
            .let { adapter ->
                view
                    ?.findViewById<HorizontalListView>(R.id.home_teaser_top_sellers_horizontal_list)
                    ?.swapAdapter(adapter, false)
            }
    }

    // placeholder
    private fun getPlaceHolder(numberOfPlaceholders: Int): List<ProductRegular> {
        // Builds numberOfPlaceholders default-constructed products, for example five blank items
        // for the row before real recommendations arrive; zero yields an empty list.
        ArrayList<ProductRegular>()
            .let { placeHolder ->
                repeat(numberOfPlaceholders) {
                    placeHolder.add(ProductRegular())
                }
                return placeHolder
            }
    }

    /**
     * Looks up the tapped suggestion by adapter position; a null adapter or item does nothing.
     */
    override fun onItemClick(
        adapter: RecyclerView.Adapter<*>,
        view: View,
        position: Int,
        id: String?
    ) {
        //get from adapter
        (adapter as SearchSuggestionsAdapter?)?.getItem(position)?.let {
            // Order is tracking, then saving the search, then telling the host listener with false
            // as the second argument; the last step is skipped if searchListener is null.
            AppTracker.getInstance().searchHits(it)
            viewModel.saveSearch(it)
            searchListener?.onSearchHit(it, false)
        }

    }

    /**
     * Product actions are ignored on this screen.
     */
    override fun onProductAction(productRegular: ProductRegular, position: Int) {
    }

    override fun onProductClick(
        productRegular: ProductRegular,
        position: Int
    ) {
        (activity)?.let { activity ->
            val deepLinkProd =
                ProductPreview.fromProduct(productRegular)
            // The extras tell the target activity to open product details and carry the preview
            // built from the tapped product.
            val extras = Bundle()
            extras.putString(
                "com.mobile.view.FragmentType",
                DeepLinkType.PRODUCT_DETAILS.name
            )
            extras.putParcelable(
                "productPreview",
                deepLinkProd
            )
            // The bare intent only holds the extras; the clone gets the target class and flags
            // before launch.
            Intent()
                .putExtras(extras).also {
                    Print.d("DEEP LINK: Going to Products Activity")
                    // The application context is only used to resolve the component class for the
                    // explicit intent.
                    val application = activity.applicationContext
                    val deepLinkIntent = it.clone() as Intent
                    deepLinkIntent.setClass(
                        application,
                        ProductsActivity::class.java
                    )
                    // CLEAR_TOP reuses an existing ProductsActivity in the task and finishes the
                    // activities above it instead of stacking a new copy.
                    deepLinkIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Launched from the activity, not the fragment, so any result with request
                    // code 4 is delivered to the activity.
                    activity.startActivityForResult(deepLinkIntent, 4)
                }
        }
    }

}
