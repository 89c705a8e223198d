/*
 * Shows a list of items awaiting a rating. It can switch to an empty screen with recently viewed
 * products, or to an error screen, driven by view-model state. onAttach must build the view-model
 * factory before the lazily created view model is first read. onCreateView binds the layout by
 * hand into a CoordinatorBinding, and onViewCreated then routes persistent states to
 * renderViewState and one-off effects to performViewEvent. Adapter, error-view and button
 * callbacks come back into this fragment and are turned into PendingReviewsAction values for the
 * view model. Navigation effects go through the host JalroTorActivity's nav controller.
 */
package com.mobile.jalrotor.ratingsandreviews.pendingreviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.binding.CoordinatorBinding
import app.binding.ScrollButtonCardBinding
import app.jalrotor.pendingreviews.PendingReviewsFirstClickListener
import app.jalrotor.pendingreviews.PendingReviewsSecondClickListener
import app.lastviewed.RecentlyViewedAdapter
import app.lastviewed.RecentlyViewedProductsListener
import listeners.AddressListActionListener
import errorview.ErrorViewBinder
import com.mobile.components.NestedCoordinatorLayout
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.mobile.components.recycler.HorizontalListView
import com.mobile.components.recycler.SuperRecyclerView
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.products.details.ProductPreview
import com.mobile.shop.ShopActivity
import com.mobile.view.error.ErrorView
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R as JalroTorR
import di.AppComponent
import di.DaggerViewModelFactory
import java.util.Collections
import pendingreview.PendingReviewAdapter
import pendingreview.PendingReviewListener
import ratings.di.RatingsAndReviewsComponent
import components.ComponentProvider
import app.navigation.ResultNavigator
import delegates.autoCleared

/**
 * Implements the listener interfaces so the review adapter, recently viewed adapter and error view
 * can call back into this fragment.
 */
class PendingReviewsFragment :
    Fragment(),
    PendingReviewListener,
    RecentlyViewedProductsListener,
    AddressListActionListener,
    ResultNavigator.ReadyListener {

    /**
     * Assigned in onAttach; the viewModels factory lambda reads it on first access of viewModel,
     * so touching viewModel before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and scoped to this fragment, so it survives view recreation
     * while the fragment lives.
     */
    val viewModel by viewModels<PendingReviewsViewModel> { viewModelFactory }

    /**
     * Holds the hand-built view binding; it is assigned in onCreateView, and the methods below
     * read it from view callbacks that run after that.
     */
    private var binding: CoordinatorBinding by autoCleared()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment with the host context through ResultNavigator before any other
        // attach work.
        ResultNavigator.ReadyListener.ReadyAttacher.attach(this, context)
        // The dependency graph comes from the application context, so it is shared across
        // activities rather than tied to this one.
        val appComponent = ComponentProvider.get(
            requireActivity()
                .applicationContext,
            AppComponent::class.java
        )
        val ratingsAndReviewsComponent = RatingsAndReviewsComponent(appComponent)
        // The factory map has a single entry, so this factory can only create
        // PendingReviewsViewModel, using the component's ratingsProvider.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(
                PendingReviewsViewModel::class
                    .java,
                ratingsAndReviewsComponent
                    .ratingsProvider
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(JalroTorR.layout.pending_reviews_fragment, container, false)
        // Binds the layout's views; a missing required view fails with its resource name
        var missingId = JalroTorR.id.ncl_pending_reviews_content
        val coordinatorLayout = ViewBindings.findChildViewById<NestedCoordinatorLayout>(rootView, missingId)
        if (coordinatorLayout != null) {
            missingId = JalroTorR.id.pending_reviews_empty_screen
            val emptyScreenView = ViewBindings.findChildViewById<View>(rootView, missingId)
            if (emptyScreenView != null) {
                // Lookups from here on search inside the empty screen, not the root, and
                // emptyScreenMissingId records which child failed.
                var emptyScreenMissingId = JalroTorR.id.bt_pending_review_empty_state
                val actionButton = ViewBindings.findChildViewById<Button>(emptyScreenView, emptyScreenMissingId)
                if (actionButton != null) {
                    emptyScreenMissingId = JalroTorR.id.container_pending_reviews_empty_screen
                    val contentLayout =
                        ViewBindings.findChildViewById<ConstraintLayout>(emptyScreenView, emptyScreenMissingId)
                    if (contentLayout != null) {
                        emptyScreenMissingId = JalroTorR.id.iv_pending_review_empty_state
                        // The image view and both text views are only checked for presence; they
                        // are not kept in the binding.
                        if (ViewBindings.findChildViewById<AppCompatImageView>(emptyScreenView, emptyScreenMissingId) != null) {
                            emptyScreenMissingId = JalroTorR.id.recently_viewed_widget_id
                            val recentlyViewedWidget =
                                ViewBindings.findChildViewById<View>(emptyScreenView, emptyScreenMissingId)
                            if (recentlyViewedWidget != null) {
                                emptyScreenMissingId = JalroTorR.id.tv_pending_review_empty_state_subtitle
                                if (ViewBindings.findChildViewById<TextView>(emptyScreenView, emptyScreenMissingId) != null) {
                                    emptyScreenMissingId = JalroTorR.id.tv_pending_review_empty_state_title
                                    if (ViewBindings.findChildViewById<TextView>(emptyScreenView, emptyScreenMissingId) != null) {
                                        // The empty screen is cast to ScrollView, so a layout
                                        // using another view type fails here with
                                        // ClassCastException instead of the NullPointerException
                                        // below.
                                        val sectionContent = ScrollButtonCardBinding(
                                            emptyScreenView as ScrollView,
                                            actionButton,
                                            contentLayout,
                                            recentlyViewedWidget
                                        )
                                        missingId = JalroTorR.id.pending_reviews_error_screen
                                        val errorView = ViewBindings.findChildViewById<ErrorView>(rootView, missingId)
                                        if (errorView != null) {
                                            missingId = JalroTorR.id.rv_pending_reviews
                                            val recyclerView =
                                                ViewBindings.findChildViewById<SuperRecyclerView>(rootView, missingId)
                                            if (recyclerView != null) {
                                                // The root is likewise cast to FrameLayout; the
                                                // binding is only built once every required view has
                                                // been found.
                                                binding = CoordinatorBinding(
                                                    rootView as FrameLayout,
                                                    coordinatorLayout,
                                                    sectionContent,
                                                    errorView,
                                                    recyclerView
                                                )
                                                return binding.frameRoot
                                            }
                                        }
                                        // Reached when the error view or the recycler view is
                                        // missing; missingId names whichever lookup failed.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required child of the empty screen is missing; the name is
                // resolved with the empty screen's resources.
                throw NullPointerException(
                    "Missing required view with ID: " +
                        emptyScreenView.resources.getResourceName(emptyScreenMissingId)
                )
            }
        }
        // Reached when the coordinator layout or the empty screen itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        (activity as? JalroTorActivity)?.showMenu()
        (activity as? JalroTorActivity)?.supportActionBar?.setTitle(R.string.pending_reviews)
        (activity as? JalroTorActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_close_white)

        // Dispatches Dismiss on every resume, the same action onRetry sends.
        viewModel.dispatchAction(PendingReviewsAction.Dismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // renderViewState and performViewEvent only run while the binding's views exist.
        viewModel.pendingReviewsLiveData.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.pendingReviewsEvents.observe(viewLifecycleOwner, ::performViewEvent)
    }

    override fun onRetry() {
        // Retry from the bound error view sends the same Dismiss action as onResume.
        viewModel.dispatchAction(PendingReviewsAction.Dismiss)
    }

    /**
     * Shows at most one of three containers per state; loading and loaded share the coordinator.
     * For example, LoadingState makes the coordinator visible and hides the scroll view and error
     * view. A state of any other type hides all three.
     */
    private fun renderViewState(state: PendingReviewsState) {
        val isLoaded = state is PendingReviewsState.LoadedState
        val isLoading = state is PendingReviewsState.LoadingState
        val isEmpty = state is PendingReviewsState.EmptyState
        val isError = state is PendingReviewsState.ErrorState
        binding.coordinatorLayout.visibility = if (isLoaded || isLoading) View.VISIBLE else View.GONE
        binding.sectionContent.scrollView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (isError) View.VISIBLE else View.GONE

        if (isLoading) {
            // setupList must run before the adapter cast; otherwise the cast yields null and the
            // apply block is skipped.
            setupList()
            (binding.recyclerView.adapter as? PendingReviewAdapter)?.apply {
                ratings.clear()
                // Loading leaves the adapter with an emptied list and isLoading set, and the
                // adapter decides what to draw for that.
                ratings.addAll(emptyList())
                this.isLoading = true
                // Refreshes the whole list, because the contents were replaced wholesale rather
                // than diffed.
                notifyDataSetChanged()
            }
        } else if (isLoaded) {
            setupList()
            (binding.recyclerView.adapter as? PendingReviewAdapter)?.apply {
                ratings.clear()
                ratings.addAll((state as PendingReviewsState.LoadedState).quickRatings)
                this.isLoading = false
                notifyDataSetChanged()
            }
        } else if (isError) {
            // Passes the fragment's lifecycle and this fragment as the callback, which is how
            // onRetry gets triggered.
            ErrorViewBinder.bind(
                binding.errorView,
                (state as PendingReviewsState.ErrorState).errorCode,
                lifecycle,
                this
            )
        } else if (isEmpty) {
            // A new listener is set each time the empty state renders, replacing any earlier one.
            binding.sectionContent.actionButton.setOnClickListener(PendingReviewsSecondClickListener(this))
        }
    }

    private fun performViewEvent(event: PendingReviewsEffect) {
        // Null when the host is not a JalroTorActivity. In that case the navigation effects below
        // do nothing, while view-only effects still apply.
        val navController = (activity as? JalroTorActivity)?.getNavController()

        // Hides the recently viewed widget with an animated transition scoped to the empty
        // screen's content layout.
        if (event is PendingReviewsEffect.LastViewedState.LastViewedLoading) {
            TransitionManager.beginDelayedTransition(binding.sectionContent.contentLayout)
            binding.frameRoot.findViewById<View>(JalroTorR.id.recently_viewed_widget_id).visibility =
                View.GONE
        } else if (event is PendingReviewsEffect.LastViewedState.LastViewedLoaded) {
            TransitionManager.beginDelayedTransition(binding.sectionContent.contentLayout)
            binding.sectionContent.scrollView.findViewById<View>(JalroTorR.id.recently_viewed_widget_id).visibility =
                View.VISIBLE
            // Each loaded event builds a fresh adapter with this fragment as its listener,
            // replacing the previous adapter on the horizontal list.
            RecentlyViewedAdapter(event.lastViewedProducts, this)
                .also {
                    binding.frameRoot.findViewById<HorizontalListView>(R.id.hlv_recently_viewed).adapter = it
                    it.trackOrigin = "pendingReviewsNotAvailable_lastViewed"
                }
            // The see-all button stays hidden until products are loaded, and only then gets its
            // click listener.
            binding.frameRoot.findViewById<View>(R.id.bt_see_all).visibility =
                View.VISIBLE
            binding.frameRoot.findViewById<Button>(R.id.bt_see_all)
                .setOnClickListener(PendingReviewsFirstClickListener(this))
        } else if (event is PendingReviewsEffect.ShowProgress) {
            // Starts ShopActivity from the nav controller's activity, then finishes every activity
            // below it with the same affinity, so back navigation does not return here.
            navController?.activity?.also {
                it.startActivity(Intent(it, ShopActivity::class.java))
                it.finishAffinity()
            }
        } else if (event is PendingReviewsEffect.ShowError) {
            navController?.showLastViewed()
        } else if (event is PendingReviewsEffect.GoToPDV) {
            // Opens product details for the effect's product through the nav controller's
            // activity.
            navController?.let { DeepLinkNavigator.openProductDetails(it.activity, event.product, true) }
        } else if (event is PendingReviewsEffect.GoToReview) {
            navController?.showRateReview(event.quickRating)
        }
    }

    /**
     * Does its work only once per recycler view, when it has no adapter yet. Because of this
     * guard, the spacing decoration on the recently viewed list is added only once instead of
     * piling up on each loading or loaded state. It only runs for loading or loaded states, so an
     * empty state shown first leaves the horizontal list without the decoration and direction.
     */
    private fun setupList() {
        binding.recyclerView.apply {
            if (binding.recyclerView.adapter == null) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PendingReviewAdapter(this@PendingReviewsFragment)
                binding.frameRoot.findViewById<HorizontalListView>(R.id.hlv_recently_viewed)
                    .addItemDecoration(EdgeSpacingItemDecoration(requireContext()))
                // Passes true when the device layout direction is right-to-left, so the horizontal
                // list can order its items to match.
                binding.frameRoot.findViewById<HorizontalListView>(R.id.hlv_recently_viewed)
                    .setLocaleDirection(
                        requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    )
            }
        }
    }

    override fun onRateClicked(quickRating: QuickRating) {
        viewModel.dispatchAction(PendingReviewsAction.NavigateToReview(quickRating))
    }

    override fun onProductImpression(productRegular: ProductRegular) {
    }

    /**
     * Converts the clicked product to a ProductPreview before dispatching, so both product click
     * paths send the same action type.
     */
    override fun onProductClick(productRegular: ProductRegular) {
        viewModel.dispatchAction(
            PendingReviewsAction.NavigateToPDV(ProductPreview.Factory.fromProductRegular(productRegular))
        )
    }

    override fun onProductPreviewClicked(productPreview: ProductPreview?) {
        // A null preview returns early and nothing is dispatched.
        viewModel.dispatchAction(PendingReviewsAction.NavigateToPDV(productPreview ?: return))
    }

    fun onDismissed() {
    }

    override fun onAttached() {
    }

    companion object {}

    override fun onViewAllClick() {
    }
}
