/*
 * Shows a product's rating and reviews in a list: onCreate obtains a view model from the shared
 * factory, onCreateView binds the layout, and onViewCreated sends the product and sku from the
 * arguments as a LoadProductAction before observing state and events. Each state rebuilds the
 * adapter's row list, swaps the pagination scroll listener or toggles the loading view. Refresh
 * callbacks ask the view model for more reviews. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! access assumes the view is alive.
 */
package com.mobile.products.details.children.reviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.LinearRootBinding
import app.databinding.RecyclerListBinding
import app.navigation.DeepLinkNavigator
import app.refresh.RefreshListener
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.children.reviews.recycler.RatingReviewsAdapter
import com.mobile.products.details.children.reviews.recycler.ViewType
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import productcache.ProductsViewModelFactory

@Instrumented
class PdvRatingReviewsFragment : Fragment(), DeepLinkNavigator.NavigatorListener, RefreshListener, TraceFieldInterface {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var viewModel: PdvRatingReviewsViewModel

    /**
     * Null outside the view lifecycle, and cleared in onDestroyView so the fragment does not keep
     * the destroyed view hierarchy.
     */
    @Suppress("PropertyName")
    var binding: RecyclerListBinding? = null

    override fun attachNavigator(navigator: DeepLinkNavigator?) {

    }

    override fun _nr_setTrace(trace: Trace?) {
        // required by TraceFieldInterface; the trace is not kept here
    }

    /**
     * Created with the fragment and kept across view recreations; onViewCreated reattaches it to
     * each new RecyclerView.
     */
    val reviewsAdapter = RatingReviewsAdapter(this)

    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private var reviewsScrollListener: ReviewsScrollListener? = null

    override fun onRefresh() {
        // A refresh asks for more reviews rather than reloading the product.
        viewModel.handleAction(ReviewsAction.LoadMoreAction)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeepLinkNavigator.NavigatorListener.Attacher.attach(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("PdvRatingReviewsFragment")
        try {
            // A NoSuchFieldError from the tracing agent is swallowed so that creation continues
            // without tracing.
            TraceMachine.enterMethod(null, "PdvRatingReviewsFragment#onCreate", null)
        } catch (e: NoSuchFieldError) {
        }

        super.onCreate(savedInstanceState)
        val factory = ProductsViewModelFactory.sharedFactory
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this, factory).get(PdvRatingReviewsViewModel::class.java)

        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            TraceMachine.enterMethod(null, "PdvRatingReviewsFragment#onCreateView", null)
        } catch (e: NoSuchFieldError) {
        }

        // Binds the required child views, failing with the missing view's name when one is absent
        val view = inflater.inflate(R.layout.pdv_reviews_fragment, container, false)
        // Holds the id to report if a lookup fails, and switches to the recycler id once the
        // loading view is found.
        var missingId = R.id.pdv_with_reviews_loading
        val loadingView = ViewBindings.findChildViewById<View>(view, R.id.pdv_with_reviews_loading)
        if (loadingView != null) {
            val loadingBinding = LinearRootBinding(loadingView as LinearLayout)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_rating_reviews)
            if (recyclerView != null) {
                val root = view as ConstraintLayout
                binding = RecyclerListBinding(root, loadingBinding, recyclerView)
                TraceMachine.exitMethod()
                return root
            }
            missingId = R.id.rv_rating_reviews
        }
        // Reached only if a lookup failed; the message names whichever view was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.recyclerView.adapter = reviewsAdapter

        // Missing arguments fall back to an empty sku and an empty ProductComplete.
        val sku = arguments?.getString("com.mobile.view.ProductSku") ?: ""
        val product: ProductComplete = arguments?.getParcelable("com.mobile.view.Product") ?: ProductComplete()
        viewModel.handleAction(
            ReviewsAction.LoadProductAction(
                product,
                sku
            )
        )

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so they
        // stop before the binding is cleared.
        viewModel.state.observe(viewLifecycleOwner, ::configureViewState)
        viewModel.events.observe(viewLifecycleOwner, ::configureViewEvent)
    }

    private fun configureViewState(it: ReviewsState) {
        when (it) {
            ReviewsState.IdleState -> Unit
            is ReviewsState.ProductLoadedState -> {

                val product = it.product
                // Replaces the adapter's comments wholesale; a null reviews object yields an empty
                // list.
                reviewsAdapter.product = product

                /// Review Section
                reviewsAdapter.reviewComments.apply { clear(); addAll(product.reviews?.reviewComments.orEmpty()) }

                /// ViewHolders
                val viewTypes = arrayListOf<ViewType>()
                viewTypes.add(
                    ViewType.ReviewsSection
                )
                viewTypes.add(
                    ViewType.RatingSection
                )
                // Example: totalReviews 10 with 5 comments gives ReviewsSection, RatingSection,
                // ReviewsSection, three ReviewItem rows and MoreReviews; totalReviews 2 with 2
                // comments gives two ReviewItem rows and no MoreReviews; no comments gives
                // NoReviews after the two leading sections.
                if (product.totalReviews >= 0 && product.reviews?.reviewComments?.isNotEmpty() == true) {
                    viewTypes.add(
                        ViewType.ReviewsSection
                    )
                    // The preview is capped at three items only when totalReviews is at least
                    // four; below that, every loaded comment gets a row.
                    if (product.totalReviews >= 4) {
                        for (index in DEFAULT_INDEX until 3) {
                            // Guards against fewer loaded comments than three; for example,
                            // totalReviews 4 with only 2 comments gives two ReviewItem rows plus
                            // MoreReviews.
                            if (product.reviews?.reviewComments?.size ?: 0 > index) {
                                viewTypes.add(
                                    ViewType.ReviewItem
                                )
                            }
                        }
                        viewTypes.add(ViewType.MoreReviews)
                    } else {
                        product.reviews?.reviewComments?.forEach { _ ->
                            viewTypes.add(ViewType.ReviewItem)
                        }
                    }
                } else {
                    viewTypes.add(
                        ViewType.NoReviews
                    )
                }

                reviewsAdapter.viewTypes = viewTypes
                reviewsAdapter.notifyDataSetChanged()
            }
            is ReviewsState.ReviewsLoadedState -> {
                // Removing the old listener first keeps one listener from stacking up for each
                // ReviewsLoadedState.
                reviewsScrollListener?.let { binding!!.recyclerView.removeOnScrollListener(it) }
                reviewsScrollListener = ReviewsScrollListener(this).also { binding!!.recyclerView.addOnScrollListener(it) }
                binding!!.pdvWithReviewsLoading.root.visibility = View.GONE
                reviewsAdapter.updateReviews(it.reviews)
            }
            is ReviewsState.LoadingState -> {
                binding!!.pdvWithReviewsLoading.root.visibility = View.VISIBLE
            }
            is ReviewsState.DoneState -> {
                binding!!.pdvWithReviewsLoading.root.visibility = View.GONE
            }
        }
    }

    private fun configureViewEvent(it: ReviewsEvent) {
        // Only EventError is handled, and it requires the host activity to be a BaseActivityMVVM,
        // since otherwise the cast throws.
        when (it) {
            is ReviewsEvent.EventError -> {
                (activity as BaseActivityMVVM).setWarningMessage(it.resource)
            }
            else -> Unit
        }
    }

}
