/*
 * Shows one order item so the user can cancel it, using the OrderItemDetails passed in the
 * "OrderSalesItem" argument to fill the product views and to tell the view model which item is
 * selected. The view model's state LiveData decides which screen container is visible and rebuilds
 * the quantity and reason dropdowns. Its events LiveData handles one-off actions such as closing
 * and showing validation errors. Dropdown picks and button taps are sent back to the view model as
 * OrderCancellationAction values. A login success from the authenticator view selects the item
 * again with the flag set to true.
 */
package com.mobile.account.order.cancellation

import app.core.account.AppViewModelFactory
import app.core.account.order.cancellation.OrderCancellationAction
import app.core.account.order.cancellation.OrderCancellationEvent
import app.core.account.order.cancellation.OrderCancellationState
import app.core.account.order.cancellation.OrderCancellationViewModel
import app.core.account.order.cancellation.OrderCancellationViewModelImpl
import app.core.data.model.order.OrderItemDetails
import app.core.error.ErrorStateCallback
import app.core.image.ImageRequests
import app.core.image.SvgLoader
import app.core.image.SvgLoader.SvgRequest
import app.core.ui.databinding.OrderCancellationFragmentBinding
import com.zando.android.app.R

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.mobile.account.AccountActivity
import com.mobile.view.fragments.BaseActivityMVVM

import kotlinx.android.synthetic.main.order_cancellation_fragment.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class OrderCancellationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return OrderCancellationFragmentBinding.inflate(inflater, container, false).apply {
            // The safe casts leave the binding's viewModel and errorCallback null when the view
            // model is not the Impl type. This is also the first call to getViewModel, so the lazy
            // view model is created here.
            viewModel = this@OrderCancellationFragment.getViewModel() as? OrderCancellationViewModelImpl
            // Ties binding LiveData to the view lifecycle, so layout observers stop when the view
            // is destroyed but the fragment stays.
            lifecycleOwner = viewLifecycleOwner
            handler = this@OrderCancellationFragment
            errorCallback = this@OrderCancellationFragment.getViewModel() as? ErrorStateCallback
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they are removed with the view and are not
        // added twice after the view is recreated.
        getViewModel().state.observe(viewLifecycleOwner, Observer(::configureViewStateLiveEvents))
        getViewModel().events.observe(viewLifecycleOwner, Observer(::configureViewStateSingleLiveEvents))
        // Only a true login result acts. It reads the item from the arguments again and dispatches
        // SelectItem with true, while the first load below passes false.
        authenticator_view_content
                ?.observeLoginSuccess(this)
                ?.observe(viewLifecycleOwner, Observer { isSuccess ->
                    if (isSuccess) arguments
                            ?.getParcelable<OrderItemDetails>("OrderSalesItem")
                            ?.let { getViewModel().dispatch(OrderCancellationAction.SelectItem(it.id, true)) }
                })
        arguments?.getParcelable<OrderItemDetails>("OrderSalesItem")?.apply {
            // Create the shared image loader on first use
            if (SvgLoader.instance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating a loader.
                synchronized(SvgLoader::class.java) {
                    if (SvgLoader.instance == null) {
                        SvgLoader.instance = SvgLoader()
                    }
                }
            }
            if (SvgLoader.instance != null) {
                val request = SvgRequest(imageUrl)
                val hostActivity = requireActivity()
                request.requestManager = Glide.get(hostActivity).requestManagerRetriever.get(hostActivity) as ImageRequests
                // The placeholder is assigned on SvgRequest itself, not on this request object.
                SvgRequest.placeholder = R.drawable.svg_placeholder
                request.into(
                        iv_product_image.findViewById<ImageView>(R.id.image_view),
                        iv_product_image.findViewById<ProgressBar>(R.id.image_loading_progress)
                )
            }
            tv_product_title.apply {
                // Each text view is hidden when its value is null or blank, and its text is set
                // only when there is a value to show.
                isVisible = !name.isNullOrBlank()
                if (!name.isNullOrBlank()) text = name
            }
            tv_product_variation_label.apply {
                isVisible = !variationLabel.isNullOrBlank()
                // Adds a colon suffix to the label, so "Size" becomes "Size: " and sits in front
                // of the value view.
                if (!variationLabel.isNullOrBlank()) text = variationLabel.orEmpty() + ": "
            }
            tv_product_variation_value.apply {
                isVisible = !variationValue.isNullOrBlank()
                if (!variationValue.isNullOrBlank()) text = variationValue
            }
            tv_product_quantity_label.apply {
                // The quantity label follows the same null check as the value, so the label never
                // shows without a number.
                isVisible = quantity != null
            }
            tv_product_quantity_value.apply {
                isVisible = quantity != null
                if (quantity != null) text = quantity.toString()
            }
            // Uses price if present and otherwise originalPrice. The price view is hidden only
            // when both are null.
            val displayPrice = price ?: originalPrice
            tv_product_price.isVisible = displayPrice != null
            if (displayPrice != null) tv_product_price.setCurrency(displayPrice)

            // Dispatched after the views are filled, with false as the second argument.
            getViewModel().dispatch(OrderCancellationAction.SelectItem(id, false))
        }
        bt_cancel_item.setOnClickListener { getViewModel().dispatch(OrderCancellationAction.Submit) }
        bt_cancellation_order_error_state.setOnClickListener { getViewModel().dispatch(OrderCancellationAction.Dismiss) }
        bt_cancellation_order_success_state.setOnClickListener { getViewModel().dispatch(OrderCancellationAction.Dismiss) }
        // Removing the key listener stops typing in both fields, so values can only come from the
        // dropdown lists.
        actv_cancellation_order_quantity.apply { keyListener = null }
        actv_cancellation_order_reasons.apply { keyListener = null }
    }

    private val viewModelLazy: Lazy<OrderCancellationViewModel> = lazy {
        // The same double-checked creation of the shared factory as for SvgLoader, written with
        // the elvis operator.
        val factory = AppViewModelFactory.instance ?: synchronized(AppViewModelFactory::class.java) {
            AppViewModelFactory.instance ?: AppViewModelFactory().also { AppViewModelFactory.instance = it }
        }
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this fragment.
        ViewModelProvider(this, factory).get(OrderCancellationViewModelImpl::class.java)
    }

    fun getViewModel(): OrderCancellationViewModel = viewModelLazy.value

    private fun configureViewStateLiveEvents(state: OrderCancellationState) {
        // Each container matches one state type, so at most one is visible at a time.
        cl_order_cancellation_content.isVisible = state is OrderCancellationState.Loaded
        frame_order_cancellation_error_screen.isVisible = state is OrderCancellationState.ErrorScreen
        frame_cancellation_order_loading_state.isVisible = state is OrderCancellationState.Loading
        authenticator_view_content.isVisible = state is OrderCancellationState.Authenticate
        frame_cancellation_order_success_state.isVisible = state is OrderCancellationState.Success
        frame_cancellation_order_error_state.isVisible = state is OrderCancellationState.ErrorState
        // Only Loaded and Success do more than change visibility. The other states only show their
        // container.
        when (state) {
            is OrderCancellationState.Loaded -> {
                val item = state.info?.item
                // The dropdowns are rebuilt only when the state is not submitting. While
                // submitting, the field errors are just cleared.
                if (!state.isSubmitting) {
                    tv_cancellation_order_info.text = item?.name
                    // A null maxQuantity gives one entry. A value of 3 gives entries "1", "2" and
                    // "3". A value below 1 gives an empty list, so nothing is preselected.
                    val quantity = item?.maxQuantity ?: 1
                    val quantityEntries = mutableListOf<String>()
                    for (number in 1..quantity) {
                        quantityEntries.add(number.toString())
                    }
                    actv_cancellation_order_quantity.setAdapter(ArrayAdapter(requireContext(), R.layout.drop_down_item_list, quantityEntries))
                    // The clicked position indexes into quantityEntries, and the parsed number is
                    // dispatched. For example, position 1 of ["1","2","3"] dispatches 2.
                    actv_cancellation_order_quantity.setOnItemClickListener { _, _, position, _ -> getViewModel().dispatch(OrderCancellationAction.SetQuantity(quantityEntries[position].toInt())) }
                    // With a single option, the option is filled in and dispatched, the end icon
                    // is removed, and the popup height is set to 0 so the list never opens.
                    if (quantityEntries.size == 1) {
                        actv_cancellation_order_quantity?.setText(quantityEntries.first(), false)
                        til_cancellation_order_quantity?.endIconDrawable = null
                        getViewModel().dispatch(OrderCancellationAction.SetQuantity(quantityEntries.first().toInt()))
                        actv_cancellation_order_quantity.apply {
                            isFocusable = false
                            dropDownHeight = 0
                        }
                    }
                    // Null reasons become empty labels so positions still line up with the reasons
                    // list. A null list skips reason setup entirely.
                    val reasonEntries = item?.reasons?.map { it?.label.orEmpty() }
                    if (reasonEntries != null) {
                        actv_cancellation_order_reasons.setAdapter(ArrayAdapter(requireContext(), R.layout.drop_down_item_list, reasonEntries))
                        // The reason is sent as its position in the list, not as its label.
                        actv_cancellation_order_reasons.setOnItemClickListener { _, _, position, _ -> getViewModel().dispatch(OrderCancellationAction.SetReason(position)) }
                        if (reasonEntries.size == 1) {
                            actv_cancellation_order_reasons?.setText(reasonEntries.first(), false)
                            til_cancellation_order_reasons?.endIconDrawable = null
                            getViewModel().dispatch(OrderCancellationAction.SetReason(0))
                            actv_cancellation_order_reasons.apply {
                                isFocusable = false
                                dropDownHeight = 0
                            }
                        }
                    }
                } else {
                    til_cancellation_order_quantity.apply {
                        error = null
                    }
                    til_cancellation_order_reasons.apply {
                        error = null
                    }
                }
                // While submitting, the progress bar shows and the button and both fields are
                // disabled, which blocks a second submit.
                pb_cancel_item.isVisible = state.isSubmitting
                bt_cancel_item.isEnabled = !state.isSubmitting
                til_cancellation_order_quantity.apply {
                    isEnabled = !state.isSubmitting
                }
                til_cancellation_order_reasons.apply {
                    isEnabled = !state.isSubmitting
                }
            }
            is OrderCancellationState.Success -> {
                (activity as? AccountActivity)?.onOrderCancelled()
            }
        }
    }

    /**
     * Events are handled once as they arrive. Close navigates back only when the host is an
     * AccountActivity.
     */
    private fun configureViewStateSingleLiveEvents(event: OrderCancellationEvent) {
        when (event) {
            is OrderCancellationEvent.Close -> {
                (activity as? AccountActivity)?.accountNavigation?.navigateBack()
            }
            is OrderCancellationEvent.ValidationError -> {
                // Each flag sets or clears its own field's error, so fixing one field clears only
                // that error on the next event.
                til_cancellation_order_quantity.error = if (event.quantityError) getString(R.string.required_field) else null
                til_cancellation_order_reasons.error = if (event.reasonError) getString(R.string.required_field) else null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards activity results to the authenticator view if it is present, so a login flow
        // started there can finish.
        authenticator_view_content?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Resets the action bar title and refreshes the cart count each time the fragment resumes. The
     * host is cast directly to AppCompatActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.my_order_cancellation_label)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }
}
