/*
 * Shows a cancellation form for one ordered item, passed in the fragment arguments under
 * "OrderSalesItem", and redraws itself from the view model's streams. onViewCreated fills the
 * product summary from that item, attaches observers, then dispatches InitPageAction with its item
 * number. The answers come back through result, whose ScreenState decides which of six containers
 * is visible and fills the form, and through events, which either leave the screen or mark
 * required fields. onRetry repeats the same init dispatch, and activity and login results are
 * handed to the authenticator view inside the binding.
 */
package com.mobile.jaccount.order.cancellation

import delegates.autoCleared
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.mobile.jalrotor.JalroTorActivity
import app.binding.LoginFormBinding as OrderCancellationFragmentBinding
import com.mobile.jdomain.model.orders.OrderSalesItemModel
import com.mobile.miro.MiroImageLoader
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import orders.OrderRefreshListener
import errorview.ErrorViewBinder
import listeners.AddressListActionListener
import cancellation2.CancellationViewModel
import cancellation2.ConfirmButtonClickListener
import cancellation2.KeepOrderClickListener
import cancellation2.ConfirmClickListener
import cancellation2.ReasonItemClickListener
import cancellation2.OptionClickListener
import cancellation2.LoginSuccessObserver
import viewmodel.factory.JalrotorViewModelFactory
import kotlin.collections.first
import com.mobile.jalrotor.order.cancellation.CancellationEvent
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jalrotor.order.cancellation.OrderCancellationViewModel
import com.mobile.jalrotor.order.cancellation.ScreenState

class OrderCancellationFragment : Fragment(), AddressListActionListener {

    /**
     * Set in onCreateView; the observers, click listeners and onActivityResult below all read it,
     * so they must only run after the view exists.
     */
    private var binding: OrderCancellationFragmentBinding by autoCleared()
    /**
     * Lazy, so the provider is first queried on first use; scoping it to this fragment keeps the
     * same instance across configuration changes.
     */
    val viewModel: CancellationViewModel by lazy {
        ViewModelProvider(this@OrderCancellationFragment, JalrotorViewModelFactory.factory)
            .get(OrderCancellationViewModel::class.java)
    }

    /**
     * Uses the same argument key and the same false flag as onViewCreated, so a retry reloads the
     * page without rebuilding the product summary. If the argument or the parcel is missing,
     * nothing is dispatched.
     */
    override fun onRetry() {
        arguments?.let {
            val orderSalesItem = it.getParcelable<OrderSalesItemModel>("OrderSalesItem")
            orderSalesItem?.also {
                viewModel.dispatch(OrderCancellationAction.InitPageAction(it.itemNumber, false))
            }
        }
    }

    /**
     * Every result is forwarded to the authenticator view whatever its requestCode, and super is
     * not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = OrderCancellationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The title cast is unchecked, so the host must be an AppCompatActivity; the cart count is
     * only updated when the host is a BaseActivityMVVM.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.my_order_cancellation_label)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the observer stops with the view, matching the lifetime
        // of binding.
        viewModel.result.observe(
            viewLifecycleOwner, Observer {
                // Each container is visible only for its own state class, so a new state hides
                // whatever the previous state showed; Hidden is the state that shows the
                // authenticator view.
                binding.apply {
                    clOrderCancellationContent.isVisible = it is ScreenState.FormScreen
                    errorView.isVisible = it is ScreenState.ErrorScreen
                    frameCancellationOrderLoadingState.root.isVisible = it is ScreenState.Loading

                    authenticatorViewContent.isVisible = it is ScreenState.Hidden
                    frameCancellationOrderSuccessState.root.isVisible = it is ScreenState.Success
                    frameCancellationOrderErrorState.root.isVisible = it is ScreenState.GenericError
                }

                when (it) {
                    is ScreenState.FormScreen -> {
                        binding.apply {
                            val cancellation = it.response?.cancellation
                            val isLoading = it.isLoading
                            // While loading, the drop-downs are not rebuilt, so earlier choices
                            // stay in place and only the loading flags below change.
                            if (!isLoading) {
                                tvCancellationOrderInfo.text = cancellation?.infoMessage
                                // A missing cancellation or maxQuantity gives 1. For example
                                // maxQuantity 3 yields "1", "2", "3", while 0 yields an empty list
                                // because 1..0 is empty, and nothing is auto-selected.
                                val maxOrderQuantity = cancellation?.maxQuantity ?: 1
                                val quantityList = (1..maxOrderQuantity).map { it.toString() }
                                val reasonsAdapter =
                                    ArrayAdapter(
                                        requireContext(),
                                        R.layout.drop_down_item_list,
                                        quantityList
                                    )
                                actvCancellationOrderQuantity.setAdapter(reasonsAdapter)
                                actvCancellationOrderQuantity.onItemClickListener =
                                    ReasonItemClickListener(this@OrderCancellationFragment)

                                // With only one option the value is filled in with filtering off,
                                // the drop-down icon is removed, the choice is dispatched as an
                                // Int, and the field becomes unfocusable with a zero-height list
                                // so it cannot be opened. For example a null maxQuantity
                                // dispatches SelectQuantity(1).
                                if (quantityList.size == 1) {
                                    val autoSelectedQuantity = quantityList.first()
                                    binding.actvCancellationOrderQuantity.setText(autoSelectedQuantity, false)
                                    binding.tilCancellationOrderQuantity.endIconDrawable = null
                                    viewModel.dispatch(OrderCancellationAction.SelectQuantity(autoSelectedQuantity.toInt()))

                                    binding.actvCancellationOrderQuantity.apply {
                                        isFocusable = false
                                        dropDownHeight = 0
                                    }
                                }
                                cancellation?.reasons?.also {
                                    // Null reasons become empty labels rather than being dropped,
                                    // so list positions stay aligned with the reasons list and a
                                    // selected index still refers to the right reason.
                                    val reasonsList = it.map { it?.label ?: "" }
                                    val reasonsAdapter =
                                        ArrayAdapter(
                                            requireContext(),
                                            R.layout.drop_down_item_list,
                                            reasonsList
                                        )
                                    actvCancellationOrderReasons.setAdapter(reasonsAdapter)
                                    actvCancellationOrderReasons.onItemClickListener =
                                            OptionClickListener(this@OrderCancellationFragment)
                                    // A single reason is selected by index 0, not by its label.
                                    if (reasonsList.size == 1) {
                                        val autoSelectedReason = reasonsList.first()
                                        binding.actvCancellationOrderReasons.setText(
                                                autoSelectedReason,
                                                false
                                        )
                                        binding.tilCancellationOrderReasons.endIconDrawable = null
                                        viewModel.dispatch(OrderCancellationAction.SelectReason(0))

                                        binding.actvCancellationOrderReasons.apply {
                                            isFocusable = false
                                            dropDownHeight = 0
                                        }
                                    }
                                }
                            }
                            // The progress bar and button follow isLoading; errors are cleared
                            // when loading starts so old required-field marks disappear once a
                            // submit is under way.
                            pbCancelItem.isVisible = isLoading
                            btCancelItem.isEnabled = !isLoading
                            if (isLoading) {
                                tilCancellationOrderQuantity.error = null
                                tilCancellationOrderReasons.error = null
                            }
                            tilCancellationOrderQuantity.isEnabled = !isLoading
                            tilCancellationOrderReasons.isEnabled = !isLoading
                        }
                    }
                    is ScreenState.GenericError -> {}
                    is ScreenState.Hidden -> {}
                    is ScreenState.Loading -> {}
                    is ScreenState.Success -> { (activity as? OrderRefreshListener)?.refreshOrderFragments() }
                    is ScreenState.ErrorScreen -> { ErrorViewBinder.bind(binding.errorView, it.errorCode, lifecycle, this) }
                }

            }
        )

        viewModel.events.observe(
                viewLifecycleOwner,
                Observer {
                    // Continue goes back only when the host is a JalroTorActivity.
                    // ShowRequiredField sets or clears each field on its own, so quantity true and
                    // reason false marks only the quantity field.
                    when (it) {
                        is CancellationEvent.Continue -> (activity as? JalroTorActivity)?.onBackPressed()
                        is CancellationEvent.ShowRequiredField -> {
                            binding.tilCancellationOrderQuantity.error =
                                    if (it.isQuantityFieldRequired) getString(R.string.required_field) else null
                            binding.tilCancellationOrderReasons.error =
                                    if (it.isReasonFieldRequired) getString(R.string.required_field) else null
                        }
                    }
                }
        )

        // If the authenticator returns no live data, no login observer is registered.
        binding.authenticatorViewContent.getAuthenticatorLiveData(this)?.observe(
            viewLifecycleOwner,
            LoginSuccessObserver(this)
        )

        // Without the argument, no InitPageAction is sent from here and the product summary stays
        // empty.
        arguments?.let {
            val orderItemDetails = it.getParcelable<OrderSalesItemModel>("OrderSalesItem")
            orderItemDetails?.also {
                // Creates the shared image loader on first use
                if (MiroImageLoader.instance == null) {
                    // The second null check inside the lock stops two callers that both saw null
                    // from each creating an instance.
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    val imageRequest = MiroImageLoader.ImageLoadRequest(it.imageUrl)
                    val fragmentActivity = requireActivity()
                    imageRequest.requestManager = Glide.with(fragmentActivity)
                    // Set through the class rather than on imageRequest, so the placeholder is
                    // shared by all requests.
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    // The image and its progress view are found by id on the root rather than
                    // through binding fields.
                    imageRequest.loadWithPlaceholder(
                        binding.root.findViewById<ImageView>(R.id.image_view),
                        binding.root.findViewById<View>(R.id.image_loading_progress)
                    )
                }
                // Each text view is hidden when its value is blank and is only written when a
                // value exists; the variation label gets a suffix, so "Size" shows as "Size: ".
                binding.tvProductTitle.isVisible = !it.name.isNullOrBlank()
                if (!it.name.isNullOrBlank()) { binding.tvProductTitle.text = it.name }
                binding.tvProductVariationLabel.isVisible = !it.variationName.isNullOrBlank()
                if (!it.variationName.isNullOrBlank()) { binding.tvProductVariationLabel.text = "${it.variationName}: " }
                binding.tvProductVariationValue.isVisible = !it.variationValue.isNullOrBlank()
                if (!it.variationValue.isNullOrBlank()) { binding.tvProductVariationValue.text = it.variationValue }
                binding.tvProductQuantityLabel.isVisible = it.quantity != null
                binding.tvProductQuantityValue.isVisible = it.quantity != null
                if (it.quantity != null) { binding.tvProductQuantityValue.text = it.quantity.toString() }
                // originalPrice is preferred over paidPrice, and the price view is hidden only
                // when both are null.
                val price = it.originalPrice ?: it.paidPrice
                binding.tvProductPrice.isVisible = price != null
                if (price != null) { binding.tvProductPrice.setCurrency(price) }
                // Dispatched after the observers above are attached, with the same arguments that
                // onRetry uses.
                viewModel.dispatch(OrderCancellationAction.InitPageAction(it.itemNumber, false))
            }
        }

        binding.btCancelItem.setOnClickListener(KeepOrderClickListener(this))

        binding.frameCancellationOrderErrorState.confirmButton.setOnClickListener(ConfirmClickListener(this))

        binding.frameCancellationOrderSuccessState.actionButton.setOnClickListener(ConfirmButtonClickListener(this))

        // With no key listener the fields cannot be typed into, so their text only comes from
        // drop-down picks or the auto-selection above.
        binding.actvCancellationOrderQuantity.keyListener = null
        binding.actvCancellationOrderReasons.keyListener = null
    }

    override fun onSecondaryAction() {
    }

    companion object {}
}
