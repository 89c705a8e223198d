/*
 * Shows a seller's profile as one RecyclerView. A ConcatAdapter stacks the seller header rows
 * above the review rows, and an error view and a loading row are switched on and off by the view
 * model's state. onCreateView builds the binding by hand, and onViewCreated wires observers for
 * events, view state and follow updates. It then renders the Seller passed in the arguments at
 * once, before asking the view model to load the page. A FollowCompleted event opens login with
 * request code 999, and a successful result for that code dispatches Retry. The binding and scroll
 * listener exist only between onCreateView and onDestroyView, and the navigator is set through
 * attachNavigator and cleared in onDetach.
 */
package com.mobile.products.sellerprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ErrorListBinding
import app.databinding.LinearLayoutBinding
import app.navigation.DeepLinkNavigator
import app.obvevia.SellerActionListener
import app.sellers.ProductClickListener
import app.sellers.ReviewCommentAdapter
import app.sellers.SellerAdapter
import app.tracking.PageTracker
import errorview.ErrorViewBinder
import listeners.AddressListActionListener
import app.listitems.ListItem
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.products.ProductsActivity
import com.mobile.products.catalog.dialog.CloseFragmentDialog
import com.mobile.products.details.ProductPreview
import com.mobile.products.velrazo.VelraZoContract
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import productcache.ProductsViewModelFactory

@Instrumented
class SellerProfileFragment : Fragment(), ProductClickListener, DeepLinkNavigator.NavigatorListener,
    AddressListActionListener, SellerActionListener, TraceFieldInterface {

    /**
     * Created lazily on first access through the shared factory and scoped to this fragment, so
     * the first real use is in onViewCreated or onRetry.
     */
    internal val viewModel: SellerProfileContract.SellerProfileViewModelApi by lazy {
        ViewModelProvider(this,
            ProductsViewModelFactory.sharedFactory)[SellerProfileViewModel::class.java]
    }
    private var _binding: ErrorListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    internal val binding get() = _binding!!

    /**
     * Added once, on the first SuccessState, and dropped with the view so a recreated RecyclerView
     * gets its own listener.
     */
    private var scrollListener: SellerProfileScrollListener? = null
    private var navigator: DeepLinkNavigator? = null

    /**
     * Both adapters belong to the fragment, not the view, so their lists outlive a view recreation
     * and are reattached in onViewCreated.
     */
    private val sellerAdapter = SellerAdapter(this, this)
    private val reviewsAdapter = ReviewCommentAdapter(this)

    /**
     * Seller rows come first, then review rows, in a single scrolling list.
     */
    private val concatAdapter = ConcatAdapter(sellerAdapter, reviewsAdapter)

    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * Reloads the page with the same Seller argument; with no such argument nothing happens.
     */
    override fun onRetry() {
        arguments?.getParcelable<Seller>("com.mobile.view.sellerpage")?.let {
            viewModel.handleAction(SellerProfileContract.SellerProfileAction.InitPage(it))
        }
    }

    override fun onFollowChanged(sellerId: Long, isFollowed: Boolean) {
        viewModel.dispatch(
            VelraZoContract.Intent2.ToggleVelraZo(sellerId, isFollowed)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code given to openLogin on FollowCompleted, so coming back logged in
        // retries the pending follow.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            viewModel.dispatch(VelraZoContract.Intent2.Retry)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeepLinkNavigator.NavigatorListener.Attacher.attach(this, context)
    }

    override fun onProductClick(regular: ProductRegular) {
        navigator?.openProductPreview(ProductPreview.fromProductRegular(regular))
    }

    override fun attachNavigator(navigator: DeepLinkNavigator?) {
        this.navigator = navigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceMachine.enterMethod(null, "SellerProfileFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.catalog_seller_profile_fragment, container, false)
        // Look up every view of the layout; the id of the first missing one is reported
        var missingId = R.id.seller_error_screen
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.seller_error_screen)
        if (errorView != null) {
            missingId = R.id.seller_loading_more
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.seller_loading_more)
            if (loadingView != null) {
                val loadingBinding = LinearLayoutBinding.bind(loadingView)
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.seller_profile_recycler_view)
                if (recyclerView != null) {
                    // The layout root must be a FrameLayout; any other root type fails this cast.
                    val layout = view as FrameLayout
                    _binding = ErrorListBinding(layout, errorView, loadingBinding, recyclerView)
                    // Tracing is closed only on the success path; the failure path ends in the
                    // throw below.
                    TraceMachine.exitMethod()
                    return layout
                }
                missingId = R.id.seller_profile_recycler_view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so view-based callbacks must not run past this
        // point.
        _binding = null
        // Reset so the next SuccessState adds a listener to the new RecyclerView rather than
        // relying on the old one.
        scrollListener = null
    }

    override fun onDetach() {
        super.onDetach()
        // With the navigator cleared, product clicks and login requests after detach do nothing.
        attachNavigator(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ProductsActivity)?.supportActionBar?.title =
            context?.resources?.getString(R.string.seller_profile)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The page is tracked only when a tracking object with a non-null screenName was passed.
        arguments?.getParcelable<TrackingObject>("tracking_object")?.screenName?.let {
            PageTracker.trackPage("seller", "profile", it)
        }

        viewModel.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is SellerProfileContract.SellerEvent.ToggleVelraZo -> {
                    (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
                }
                is SellerProfileContract.SellerEvent.FollowCompleted -> {
                    // The request code here must match the check in onActivityResult.
                    navigator?.openLogin(999)
                }
                else -> {}
            }
        }


        // LoadingState shows the list and the loading row, SuccessState only the list, ErrorState
        // only the error view, and any other state hides all three.
        viewModel.getViewState().observe(viewLifecycleOwner) { state ->
            binding.recyclerView.isVisible = state is SellerProfileContract.SellerProfileState.SuccessState ||
                    state is SellerProfileContract.SellerProfileState.LoadingState
            binding.errorView.isVisible = state is SellerProfileContract.SellerProfileState.ErrorState
            binding.loadingBinding.root.isVisible = state is SellerProfileContract.SellerProfileState.LoadingState
            when (state) {
                is SellerProfileContract.SellerProfileState.ErrorState -> {
                    ErrorViewBinder.bind(binding.errorView, state.errorCode, lifecycle, this)
                }
                is SellerProfileContract.SellerProfileState.SuccessState -> {
                    // Guards against repeated SuccessState emissions stacking several scroll
                    // listeners on the same RecyclerView.
                    if (scrollListener == null) {
                        scrollListener = SellerProfileScrollListener(this)
                        binding.recyclerView.addOnScrollListener(scrollListener!!)
                    }
                    // Each SuccessState replaces both adapter lists with rows built from the newer
                    // seller data.
                    renderSeller(state.seller)
                }
                else -> {}
            }
        }

        binding.recyclerView.adapter = concatAdapter
        // PREVENT_WHEN_EMPTY holds back restoring the scroll position until an adapter has items,
        // so a restored position is not lost on an empty list.
        val preventPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        sellerAdapter.stateRestorationPolicy = preventPolicy
        reviewsAdapter.stateRestorationPolicy = preventPolicy


        viewModel.observeFollowEvents().observe(viewLifecycleOwner) {
            when (it) {
                is VelraZoContract.VelraZoOutput.FollowEvent.IsCalnoLor -> {
                        // Expects a row at index 0 of the seller list, which renderSeller always
                        // fills with the SellerType row. It mutates that row's Seller in place and
                        // redraws only item 0.
                        it.velraZoView?.let { view ->
                            val (seller) = sellerAdapter.currentList[0]
                            (seller as Seller).isFollowed = view.isFollowed
                            seller.totalFollowers = view.totalFollowers
                            sellerAdapter.notifyItemChanged(0)
                        }
                    }
                else -> {
                }
            }
        }

        // Rendering the argument first shows the known seller data at once, while InitPage loads
        // the full page.
        arguments?.getParcelable<Seller>("com.mobile.view.sellerpage")?.let {
            renderSeller(it)
            viewModel.handleAction(SellerProfileContract.SellerProfileAction.InitPage(it))
        }
    }

    fun renderSeller(seller: Seller) {
        // Each row pairs the same Seller with the ListItem type that picks its layout.
        val sellerItems = arrayListOf<Pair<Seller, ListItem>>()
        sellerItems.add(seller to ListItem.SellerType)

        // The info row is skipped only when since, itemSold and origin are all null or empty. For
        // example, with only origin set the row is still added.
        if (!(seller.since.isNullOrEmpty() && seller.itemSold.isNullOrEmpty() && seller.origin.isNullOrEmpty())) {
            sellerItems.add(seller to ListItem.ProfileInfoType)
        }

        // The KPI row appears only when a score exists.
        if (seller.score != null) {
            sellerItems.add(seller to ListItem.KpiType)
        }

        sellerAdapter.submitList(sellerItems.toList())

        val reviewItems = arrayListOf<Pair<ProductReviewComment, ListItem>>()

        val reviewComments = seller.reviews?.reviewComments

        // With no reviews, one placeholder row with a null review is added so the reviews section
        // still renders.
        if (reviewComments.isNullOrEmpty()) {
            reviewItems.add(ProductReviewComment() to ListItem.ReviewType(review = null))
        } else {
            // Only the first comment is highlighted. For example, three comments give highlighted
            // values true, false, false.
            reviewComments.forEachIndexed { index, comment ->
                reviewItems.add(comment to ListItem.ReviewType(review = comment, highlighted = index == 0))
            }
        }

        reviewsAdapter.submitList(reviewItems.toList())
    }

    override fun onSecondaryAction() {
    }

    override fun onSellerClicked(seller: Seller) {
    }

    override fun onLinkClicked(title: String, message: String?) {
        // A null message is passed to the dialog as an empty string.
        CloseFragmentDialog(title, message.orEmpty())
            .show(childFragmentManager, "CloseFragmentDialog")
    }
}
