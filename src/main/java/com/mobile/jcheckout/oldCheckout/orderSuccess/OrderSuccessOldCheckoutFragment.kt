/*
 * Shows the order success screen as a recycler list and turns user events into view model actions.
 * The host injects this fragment on attach. onCreate releases any shared ad and sends a tracking
 * action built from the arguments. onCreateView builds the binding, and onViewCreated installs an
 * adapter given this fragment before starting the view model. Each listener callback dispatches
 * one action, and the binding lives only between onCreateView and onDestroyView.
 */
package com.mobile.jcheckout.oldCheckout.orderSuccess

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.RecyclerBinding
import com.mobile.ads.AdsProvider
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.error.ErrorView
import com.zando.android.app.jcheckout.R
import app.navigation.ScreenHolder
import app.navigation.ScreenHolder.ScreenHost.ScreenHostInjector
import app.orders.success.OrderSuccessAdapter
import app.orders.success.OrderSuccessListener
import productcarousel.ProductCarouselListener

class OrderSuccessOldCheckoutFragment : Fragment(), ProductCarouselListener, OrderSuccessListener, ScreenHolder.ScreenHost {

    /**
     * onCreate already dispatches to it, so it must be set by the time onCreate runs or the
     * lateinit access throws.
     */
    private lateinit var viewModel: ViewModel<OrderSuccessState, OrderSuccessAction>
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * keeps no views after they are destroyed.
     */
    var binding: RecyclerBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, which is the first place the view model is used.
        ScreenHostInjector.inject(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared ad is released here and again in onDestroyView, so this screen starts and
        // leaves without an earlier ad.
        AdsProvider.instance.release()
        // Sent on every onCreate, including after recreation; with no arguments both the order
        // number and the cart are null.
        viewModel.dispatch(OrderSuccessAction.TrackingOrdersSuccessScreen(
            orderNumber = arguments?.getString("arg_data"),
            cartEntity = arguments?.getParcelable<CartEntity>("cart_entity")
        ))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_jcheckout_order_success_old_checkout, container, false)
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.error_view)
            ?: throw missingView(view, R.id.error_view)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw missingView(view, R.id.progress_bar)
        val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycled_view_order_success)
            ?: throw missingView(view, R.id.recycled_view_order_success)
        binding = RecyclerBinding(view as ConstraintLayout, errorView, progressBar, itemList)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        AdsProvider.instance.release()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        onScreenReady(null)
    }

    override fun onResume() {
        super.onResume()
        // Tracks the page on every resume, so coming back to this screen counts again.
        AppTracker.getInstance().trackCurrentPage("Checkout", "Success", "Success", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives this fragment, which implements the listener callbacks below.
        val adapter = OrderSuccessAdapter(this)
        binding!!.itemList.adapter = adapter
        viewModel.start()
    }

    // Fetches the order again when an order number was passed in the arguments.
    override fun onRetry() {
        arguments?.getString("arg_data")?.let {
            viewModel.dispatch(OrderSuccessAction.FetchOrder(it))
        }
    }

    override fun hideLoading() {
    }

    override fun onScreenReady(screenHolder: ScreenHolder?) {
    }

    /**
     * Ad targets use the generic target navigation, not order detail.
     */
    override fun onAdEvent(target: String) {
        viewModel.dispatch(
            OrderSuccessAction.NavigateToTarget(target)
        )
    }

    override fun onProductClick(product: ProductRegular) {
        viewModel.dispatch(
            OrderSuccessAction.NavigateToPdv(product)
        )
    }

    /**
     * The link string is passed on unchanged as the SKU of a bought-together request; null stays
     * null.
     */
    override fun onLinkClick(link: String?) {
        viewModel.dispatch(
            OrderSuccessAction.FetchRecommendationsBoughtTogether(link)
        )
    }

    /**
     * The text is passed on unchanged as the SKU of a viewed-together request.
     */
    override fun onTextChanged(text: String?) {
        viewModel.dispatch(
            OrderSuccessAction.FetchRecommendationsViewTogether(text)
        )
    }

    /**
     * Item actions from the list open the order detail for the given target.
     */
    override fun onItemAction(target: String) {
        viewModel.dispatch(
            OrderSuccessAction.NavigateToOrderDetail(target)
        )
    }

    /**
     * Dismissal resets the view model to Idle rather than navigating.
     */
    override fun onDismiss() {
        viewModel.dispatch(
            OrderSuccessAction.Idle
        )
    }
}
