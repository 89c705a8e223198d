/*
 * Shows the products a user has yet to review, with separate loading, empty and error screens.
 * User input becomes PendingReviewsAction dispatches to a view model: rating taps, product clicks
 * and retry presses. The view model's state stream decides which container is visible and refills
 * the list adapter. Its one-shot events show or hide a recently-viewed strip and drive navigation
 * through the host activity's navigator. onResume dispatches LoadPendingReviews every time, so the
 * list reloads whenever the screen comes back to the foreground.
 */
package com.mobile.ratingsandreviews.pendingreviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.shared.analytics.Analytics
import app.shared.base.navigation.ActivityNavigator
import app.shared.base.navigation.contract.Navigator
import com.mobile.components.recycler.SpacingItemDecoration
import app.shared.data.product.ProductPreview
import app.shared.errors.handling.ErrorHandler
import app.shared.errors.view.binding.ErrorStateBinder
import app.shared.recentlyviewed.RecentlyViewedAdapter
import app.shared.recentlyviewed.RecentlyViewedListener
import app.shared.reviews.ReviewsViewModelFactory
import app.shared.reviews.pending.EmptyStateClickListener
import app.shared.reviews.pending.PendingReviewsAction
import app.shared.reviews.pending.PendingReviewsEvent
import app.shared.reviews.pending.PendingReviewsState
import app.shared.reviews.pending.PendingReviewsViewModel
import app.shared.reviews.pending.PendingReviewsViewModelImpl
import app.shared.reviews.pending.SeeAllClickListener
import app.shared.reviews.pending.ViewStateObserver
import app.shared.reviews.pending.list.PendingReviewsAdapter
import app.shared.reviews.pending.list.PendingReviewsListener
import com.mobile.components.NestedCoordinatorLayout
import com.mobile.components.customfontviews.Button
import com.mobile.components.recycler.HorizontalListView
import com.mobile.components.recycler.SuperRecyclerView
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.ratingsandreviews.RatingsAndReviewsActivity
import com.mobile.view.error.ErrorView
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
@ExperimentalCoroutinesApi
class PendingReviewsFragment : Fragment(), PendingReviewsListener, RecentlyViewedListener,
        ErrorHandler.RetryListener, ActivityNavigator.Listener {
    companion object {
        /**
         * This tag must match the destination value the host activity compares against to open
         * this fragment.
         */
        val FRAGMENT_TAG = "pending_reviews_fragment"
        val DEFAULT_POSITION: Int = 0
    }

    /**
     * The view model is built on first access and scoped to this fragment, so it outlives view
     * recreation but is not shared with other fragments.
     */
    private val viewModel: PendingReviewsViewModel by lazy {
        // Shared factory instance, created once under lock
        var factory: ViewModelProvider.NewInstanceFactory? = ReviewsViewModelFactory.instance
        // The fast path skips the lock once the shared factory exists.
        if (factory == null) {
            synchronized(ReviewsViewModelFactory::class.java) {
                // Re-reading inside the lock covers another thread that set the factory between
                // the first check and acquiring the lock.
                factory = ReviewsViewModelFactory.instance
                if (factory == null) {
                    factory = ReviewsViewModelFactory()
                    ReviewsViewModelFactory.instance = factory
                }
            }
        }
        // factory is non-null here because both branches above assign it when it was null.
        ViewModelProvider(this, factory!!)[PendingReviewsViewModelImpl::class.java]
    }

    /**
     * setupLists runs on every Loading and Loaded state, but it configures the lists only while
     * the adapter is null. This keeps the adapter from being recreated and spacing decorations
     * from piling up on the horizontal list. It does nothing if the view is gone.
     */
    private fun setupLists() {
        val recyclerView = view?.findViewById<SuperRecyclerView>(R.id.rv_pending_reviews)
        if (recyclerView?.adapter == null) {
            recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView?.adapter = PendingReviewsAdapter(this@PendingReviewsFragment)
            view?.findViewById<HorizontalListView>(R.id.hlv_recently_viewed)?.apply {
                addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.dimen_8dp))
                // Passes true when the device uses a right-to-left layout, so the horizontal strip
                // lays out in that direction.
                applyLayoutDirection(requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            }
        }
    }

    override fun onRatingSelected(quickRating: QuickRating) {
        // A quick rating tapped in a list row is turned into a RateProduct action for the view
        // model to handle.
        viewModel.dispatch(PendingReviewsAction.RateProduct(quickRating))
    }

    override fun onProductSelected(productRegular: ProductRegular, position: Int) {
        // Intentionally left blank.
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onRefresh() {
        // Intentionally left blank.
    }

    override fun onProductClicked(productRegular: ProductRegular, position: Int) {
        // Converts the list product into a ProductPreview, so list clicks and recently-viewed
        // clicks dispatch the same action.
        viewModel.dispatch(PendingReviewsAction.OpenProductPreview(
                ProductPreview.fromProductRegular(productRegular))
        )
    }

    override fun onProductPreviewClicked(productPreview: ProductPreview) {
        viewModel.dispatch(PendingReviewsAction.OpenProductPreview(productPreview))
    }

    override fun onRetryClicked() {
        // Retry reuses the same load action as onResume.
        viewModel.dispatch(PendingReviewsAction.LoadPendingReviews)
    }

    override fun onDialogResult(result: ActivityNavigator) {
        // Intentionally left blank.
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.attach(this, context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.pending_reviews_fragment, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        (activity as? RatingsAndReviewsActivity)?.showMenu()
        (activity as? RatingsAndReviewsActivity)?.supportActionBar?.setTitle(R.string.pending_reviews)
        (activity as? RatingsAndReviewsActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_close_white);
        // This load runs on every resume, not just the first, so returning from another screen
        // refreshes the list.
        viewModel.dispatch(PendingReviewsAction.LoadPendingReviews)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // a fresh one is registered when onViewCreated runs again.
        viewModel.viewState().observe(viewLifecycleOwner, ViewStateObserver { state ->
            requireView().findViewById<NestedCoordinatorLayout>(R.id.ncl_pending_reviews_content)?.apply {
                // The content container stays visible while loading, so the adapter's loading rows
                // show in the list. Each of the four handled states shows one container and hides
                // the other two.
                isVisible = state is PendingReviewsState.Loaded ||
                        state is PendingReviewsState.Loading
            }
            requireView().findViewById<View>(R.id.pending_reviews_empty_screen).apply {
                isVisible = state is PendingReviewsState.Empty
            }
            val errorScreen = requireView().findViewById<ErrorView>(R.id.pending_reviews_error_screen).apply {
                isVisible = state is PendingReviewsState.Error
            }

            // Loading empties the adapter and sets its loading flag, so the list shows a loading
            // state instead of stale rows.
            val isLoading = state is PendingReviewsState.Loading
            if (isLoading) {
                setupLists()
                (requireView().findViewById<SuperRecyclerView>(R.id.rv_pending_reviews).adapter as? PendingReviewsAdapter)
                        ?.apply {
                            items.clear()
                            items.addAll(listOf())
                            showLoading = true
                            notifyDataSetChanged()
                        }
            } else if (state is PendingReviewsState.Loaded) {
                setupLists()
                (requireView().findViewById<SuperRecyclerView>(R.id.rv_pending_reviews).adapter as? PendingReviewsAdapter)
                        ?.apply {
                            // Loaded replaces the whole item list and redraws everything. For
                            // example, going from 5 pending items to 3 leaves exactly those 3.
                            val dataSet = state.items
                            items.clear()
                            items.addAll(dataSet)
                            showLoading = false
                            notifyDataSetChanged()
                        }
            } else if (state is PendingReviewsState.Error) {
                // The fragment is passed as the retry listener, so a retry on the error view
                // reaches onRetryClicked and reloads.
                ErrorStateBinder.Loader.bind(errorScreen, state.error,
                        lifecycle,
                        this@PendingReviewsFragment)
            } else if (state is PendingReviewsState.Empty) {
                // The click listener is set again on each Empty state, replacing any earlier one.
                requireView().findViewById<Button>(R.id.bt_pending_review_empty_state)
                        .setOnClickListener(EmptyStateClickListener(this@PendingReviewsFragment))
            }
        })
        viewModel.viewEvents()
                .observe(viewLifecycleOwner, ViewStateObserver { event ->
                    val navigator: Navigator? = ((activity as? RatingsAndReviewsActivity)?.navigator)
                    when (event) {
                        is PendingReviewsEvent.RecentlyViewed.Hide -> {
                            // Starting a delayed transition on the empty-screen container animates
                            // the strip's visibility change that follows.
                            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.container_pending_reviews_empty_screen))
                            requireView().findViewById<ConstraintLayout>(R.id.cl_container_recently_viewed)?.isVisible = false
                        }
                        is PendingReviewsEvent.RecentlyViewed.Show -> {
                            TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.container_pending_reviews_empty_screen))
                            requireView().findViewById<ConstraintLayout>(R.id.cl_container_recently_viewed)?.isVisible = true
                            // Each Show event builds a new adapter from that event's product list
                            // and tags it with a tracking page before use.
                            RecentlyViewedAdapter(event.products,
                                    this@PendingReviewsFragment
                            ).run {
                                requireView().findViewById<HorizontalListView>(R.id.hlv_recently_viewed).adapter = this
                                setTrackingPage("pendingReviewsNotAvailable_lastViewed")
                            }
                            // The see-all button is shown and wired only when the strip is shown;
                            // Hide leaves its state unchanged.
                            requireView().findViewById<Button>(R.id.bt_see_all)?.isVisible = true
                            requireView().findViewById<Button>(R.id.bt_see_all)
                                    .setOnClickListener(SeeAllClickListener(this@PendingReviewsFragment))
                        }
                        is PendingReviewsEvent.Close -> {
                            navigator?.close()
                        }
                        is PendingReviewsEvent.OpenHome -> {
                            navigator?.openHome()
                        }
                        is PendingReviewsEvent.OpenScreen -> {
                            // The event carries the target, so the view model decides where each
                            // navigation event leads.
                            navigator?.openScreen(event.target)
                        }
                        is PendingReviewsEvent.OpenProduct -> {
                            navigator?.openProduct(event.target)
                        }
                    }
                })
    }
}
