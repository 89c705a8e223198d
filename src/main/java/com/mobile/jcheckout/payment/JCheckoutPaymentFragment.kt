/*
 * Drives the checkout payment-selection screen: list, button and voucher callbacks become
 * PaymentAction values sent through the view model's onPaymentMethodSelected, and two LiveData
 * streams come back. loadingState picks between skeleton rows, the payment sections, a full-screen
 * error view or an inline voucher error, while paymentEvents carries one-off effects such as
 * navigation, warnings and leaving for the cart. Order matters: onAttach must set the formatter
 * and factory before the lazy viewModel and adapter are first read in onViewCreated, and every
 * render step needs the binding made in onCreateView.
 */
package com.mobile.jcheckout.payment

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import dagger.internal.Preconditions
import app.analytics.CrashReporter
import app.analytics.StringUtils
import app.checkout.shipment.ShippingTypeUiModel
import app.checkout.skeleton.Ordering
import app.checkout.skeleton.SkeletonAdapter
import app.checkout.sheets.DeliverySheetClickListener
import app.checkout7.CheckoutActions
import app.checkout7.CheckoutAdapter
import app.checkout7.CheckoutSectionUiModel
import listeners.AddressListActionListener
import app.ui.binding.JCheckoutSelectPaymentBinding
import checkout.listener.VoucherSelectionListener
import checkout.payment.PaymentOptionUiModel
import summary.VoucherListAction
import currency.CurrencyFormatter
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.summary.VoucherListModel
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.webpages.WebPageActivity
import com.zando.android.app.R
import com.zando.android.app.jcheckout.R.id as JCheckoutIds
import errorview.ErrorViewBinder
import di.AppComponent
import di.DaggerViewModelFactory
import modules.PaymentModule
import payment2.PaymentMethodDetailsAction
import payment2.ShowContinueButtonRunnable
import components.ComponentProvider
import java.util.Collections

class JCheckoutPaymentFragment : Fragment(),
    AddressListActionListener,
    CheckoutActions, VoucherSelectionListener {

    /**
     * Assigned in onCreateView; the render methods read it, which works only while the view
     * exists, so the observers are tied to viewLifecycleOwner.
     */
    internal var binding by autoCleared<JCheckoutSelectPaymentBinding>()
    /**
     * Set in onAttach; the viewModels delegate reads it on the first access of viewModel, so
     * viewModel must not be touched before attach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var currencyFormatter: CurrencyFormatter

    internal val viewModel by viewModels<JCheckoutPaymentViewModel> { viewModelFactory }

    /**
     * Built once on first use, which needs currencyFormatter from onAttach; this fragment is
     * passed as both listener arguments.
     */
    private val sectionsAdapter by lazy {
        CheckoutAdapter(currencyFormatter, this, this)
    }

    /**
     * Required by AddressListActionListener; this screen does nothing with address updates.
     */
    override fun onAddressesUpdated(
        addresses: List<ShippingTypeUiModel>?,
        shippingMethod: String?,
        addressShipping: String?,
        collectionShipping: String?,
        addressBilling: String?,
        valuBdId: String?,
        valuOperationId: String?,
        valuOrderId: String?,
        valuLoanId: String?
    ) {
    }

    /**
     * A non-empty skeleton list wins and swaps in placeholder rows; otherwise the real adapter is
     * restored and the sections are submitted with a ShowContinueButtonRunnable as the commit
     * callback. Called with no arguments, or with null or empty skeletons, it submits an empty
     * list. Either way it ends with the error view hidden and the recycler shown.
     */
    private fun renderSections(sections: List<CheckoutSectionUiModel> = listOf(), skeletons: List<Ordering>? = null) {
        when {
            skeletons.isNullOrEmpty().not() -> {
                binding.rvPaymentSections.adapter = SkeletonAdapter(skeletons!!)
            }
            else -> {
                // Comparing first avoids re-setting the adapter that is already attached, which
                // would discard the current rows.
                if (binding.rvPaymentSections.adapter != sectionsAdapter) {
                    binding.rvPaymentSections.adapter = sectionsAdapter
                }
                sectionsAdapter.submitList(sections, ShowContinueButtonRunnable(this))
            }
        }
        binding.errorView.visibility = View.GONE
        binding.rvPaymentSections.visibility = View.VISIBLE
    }

    override fun onSectionChanged(type: String, value: String?) = Unit

    /**
     * The tapped option and its balance string are forwarded unchanged as a details-click action.
     */
    override fun onPaymentOptionSelected(paymentOption: PaymentOptionUiModel, payBalance: String?) {
        viewModel.onPaymentMethodSelected(PaymentAction.OnPaymentDescriptionDetailsClicked(paymentOption, payBalance))
    }

    override fun onSubmitOrder() {
    }

    /**
     * The opened section's target string is passed on unchanged.
     */
    override fun onSectionOpened(target: String) {
        viewModel.onPaymentMethodSelected(PaymentAction.NavigateToStaticPage(target))
    }

    /**
     * A null quantity is dropped; a value such as 2 is wrapped as the selected option model and
     * sent on.
     */
    override fun onQuantitySelected(quantity: Int?) {
        quantity?.let {
            viewModel.onPaymentMethodSelected(PaymentAction.OnPaymentOptionSelected(SelectedCheckoutPaymentOptionModel(it)))
        }
    }

    override fun onVoucherApplied(type: String, description: String?) {
    }

    /**
     * Dependencies come from the application-level component; the formatter is kept only after
     * checkNotNull, which throws if it is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appContext = requireActivity().applicationContext
        val dependencies = ComponentProvider.get(appContext, AppComponent::class.java)
        val module = PaymentModule(dependencies)
        val formatter = dependencies.getComponent()
        Preconditions.checkNotNull(formatter)
        currencyFormatter = formatter
        // The map given to the factory holds a single entry, for JCheckoutPaymentViewModel and the
        // module's provider.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(
                JCheckoutPaymentViewModel::class.java,
                module.viewModelProvider
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        this.binding = JCheckoutSelectPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so callbacks stop once the view and its binding are gone and
        // resume for a new view.
        viewModel.loadingState.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.paymentEvents.observe(viewLifecycleOwner, ::renderViewEvent)
        binding.btContinue.setOnClickListener(DeliverySheetClickListener(this, 1));
        binding.rvPaymentSections.adapter = this.sectionsAdapter
        // The first request sends OnBackPressed, the same action onRetry sends, once observers and
        // adapter are in place.
        viewModel.onPaymentMethodSelected(PaymentAction.OnBackPressed)
    }

    override fun onRetry() {
        viewModel.onPaymentMethodSelected(PaymentAction.OnBackPressed)
    }

    private fun renderViewState(state: PaymentState) {
        when (state) {
            is PaymentState.Loading -> {
                // Loading hides the recycler, but the renderSections call at the end makes it
                // visible again with skeleton rows; the continue button stays hidden and disabled.
                binding.errorView.visibility = View.GONE
                binding.btContinue.isEnabled = false
                binding.rvPaymentSections.visibility = View.GONE
                binding.btContinue.visibility = View.GONE
                renderSections(skeletons = state.listOfSkeletons)
            }
            is PaymentState.FetchPaymentOptionsSuccess -> {
                (activity as? JCheckoutActivity)?.supportActionBar?.title = state.selectPayment
                // The action bar title was set just above only when the host is a
                // JCheckoutActivity. The button shows the server label or, if that is null or
                // empty, a local string, and is enabled only when a payment is available; its
                // visibility is not changed here.
                renderSections(sections = state.response)
                if (state.confirmPaymentMethodLabel.isNullOrEmpty()) {
                    binding.btContinue.text = getString(R.string.checkout_payment_select_payment)
                } else {
                    binding.btContinue.text = state.confirmPaymentMethodLabel
                }
                binding.btContinue.isEnabled = state.hasAvailablePayment
            }
            is PaymentState.FetchPaymentOptionsError -> {
                binding.rvPaymentSections.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.btContinue.visibility = View.GONE
                // With a null code the error view is shown but not bound; otherwise the code is
                // converted to Int for the binder.
                state.res.code?.let { code ->
                    ErrorViewBinder.bind(binding.errorView, code.toInt(), lifecycle, this)
                }
            }
            is PaymentState.FetchVoucherError -> {
                binding.rvPaymentSections.visibility = View.VISIBLE
                // The sections adapter is reattached in case skeletons were showing, and the
                // button is shown and enabled despite the voucher error.
                binding.rvPaymentSections.adapter = this.sectionsAdapter
                binding.btContinue.visibility = View.VISIBLE
                binding.btContinue.isEnabled = true
                val code = state.res.validateMessages?.get("code")
                if(sectionsAdapter.currentList.isNotEmpty()){
                    // The code is written into the first row's cart section in place, so
                    // submitList would see no change; notifyItemChanged(0) is what redraws that
                    // row.
                    val cartSummary = sectionsAdapter.currentList[0].cartSection
                    cartSummary?.voucherErrorLabel = code
                }
                sectionsAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun renderViewEvent(event: PaymentEffect) {
        when (event) {
            is PaymentEffect.ResourceEffect.EventError -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.resource)
            }
            is PaymentEffect.GoToHome -> {
                // Navigates by an action-only direction with no arguments.
                binding.root.findNavController()
                    .navigate(ActionOnlyNavDirections(JCheckoutIds.action_paymentFragment_to_summaryFragment))
            }
            is PaymentEffect.GoToPaymentMethodDetailsBottomSheet -> {
                // Navigating only when the details sheet is not already the current destination
                // keeps a repeated event from opening a second sheet on top.
                val currentDestId = binding.root.findNavController().currentDestination?.id
                if(currentDestId != JCheckoutIds.checkoutPaymentMethodDetailsBottomSheetFragment) {
                    binding.root.findNavController().navigate(
                        PaymentMethodDetailsAction(event.paymentMethodDetailsModel)
                    )
                }
            }
            is PaymentEffect.GoToCartWithErrorMessage -> {
                if(activity != null){
                    // The cart screen is looked up by name; a failed lookup is logged and leaves no target class
                    val cartActivityClass: Class<*>? = try {
                        Class.forName("com.mobile.cartmodule.CartActivity")
                    } catch (e: Exception) {
                        CrashReporter.recordException(e)
                        null
                    }
                    val goToCartIntent = Intent(activity, cartActivityClass)
                    // CLEAR_TOP brings an existing cart activity forward and removes those above
                    // it instead of stacking a new one.
                    goToCartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    goToCartIntent.putExtra(
                        "com.mobile.view.FragmentType",
                        FragmentType.SHOPPING_CART.name
                    )
                    goToCartIntent.putExtra(
                        "CHECKOUT_ERROR_MESSAGE",
                        event.errorMessage
                    )
                    activity?.startActivity(goToCartIntent)
                }
                // Runs outside the activity check, but the safe call means it does nothing without
                // an activity; with one, checkout closes whether or not the cart lookup succeeded.
                activity?.finish()
            }
            is PaymentEffect.GoToVouchersList -> {
                // Unlike the details sheet, no current-destination check is made before this
                // navigation.
                binding.root.findNavController()
                    .navigate(VoucherListAction(event.vouchersList))
            }
            is PaymentEffect.ShowSuccessMessage -> {
                (activity as BaseActivityMVVM).setWarningMessage(
                    event.message?.let { WarningMessage(it, WarningMessage.Type.SUCCESS) }
                )
            }
            is PaymentEffect.GoToStaticPage -> {
                if (activity != null) {
                    val webPageIntent = Intent(context, WebPageActivity::class.java)
                    val bundle = Bundle()
                    // A target such as "cms::terms" splits into two parts and gives the page id
                    // "terms"; any other part count leaves the id empty.
                    val ids = StringUtils.splitNonEmpty(event.target, "::")
                    val pageId: String = if (ids.size == 2) ids[1] else ""
                    bundle.putString("arg_id", pageId)
                    bundle.putString("PAGE_TYPE", "staticpage")
                    webPageIntent.putExtras(bundle)
                    context?.startActivity(webPageIntent)
                }
            }
        }
    }

    override fun onVoucherCodeSelected(voucherCode: String) {
        viewModel.onPaymentMethodSelected(PaymentAction.ApplyVoucher(voucherCode))
    }

    /**
     * Wraps the loaded list in SeeAllVouchers; this method does not navigate itself.
     */
    override fun onVouchersLoaded(voucherListModel: VoucherListModel) {
        viewModel.onPaymentMethodSelected(PaymentAction.SeeAllVouchers(voucherListModel))
    }
}
