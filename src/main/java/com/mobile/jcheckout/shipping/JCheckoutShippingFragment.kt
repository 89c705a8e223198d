/*
 * Shows the checkout delivery step: a list of shipping sections, an error view and a continue
 * button, all driven by a shipping view model. Dependencies are set in onAttach, the view binding
 * is built by hand in onCreateView, and onViewCreated starts two observers and then asks the view
 * model to load the sections. One observer reads screen states (loading, sections, error) and
 * switches visibility and adapters. The other reads one-off effects: it navigates, shows warnings,
 * enables the button or returns to the cart. Adapter and address callbacks come back into this
 * fragment and are forwarded as ShippingAction values through setShippingListener.
 */
package com.mobile.jcheckout.shipping

import delegates.autoCleared
import app.checkout.ui2.AddressActionListener
import listeners.AddressListActionListener
import app.analytics.CrashReporter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout7.CheckoutActions
import app.checkout7.CheckoutAdapter
import dagger.internal.Preconditions
import view.click.CheckoutShippingClickListener
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jcheckout.R
import components.ComponentProvider
import di.AppComponent
import di.DaggerViewModelFactory
import currency.CurrencyFormatter
import databinding.FragmentJcheckoutShippingBinding
import components.ShippingComponent
import errorview.ErrorViewBinder
import java.util.Collections
import checkout.payment.PaymentOptionUiModel
import app.checkout.shipment.ShippingTypeUiModel
import app.checkout.shipping.ActionShippingFragmentToChangeDeliveryTypeFragment
import app.checkout.shipping.JCheckoutShippingFragmentArgs
import app.checkout.shipping.ShippingBackCallback
import app.checkout.shipping.ShippingViewModel
import app.checkout.shipping.ShowGroupRunnable
import app.checkout.skeleton.SkeletonAdapter
import app.checkout.skeleton.Ordering
import app.checkout7.CheckoutSectionUiModel

/**
 * Serves as the adapter's actions listener and as both address listeners; the quantity,
 * section-opened and payment-option callbacks do nothing here.
 */
@Suppress("TooManyFunctions")
class JCheckoutShippingFragment :
    Fragment(),
    AddressListActionListener,
    CheckoutActions,
    AddressActionListener {
    /**
     * Assigned in onAttach; the viewModels factory lambda reads it on first access of viewModel,
     * so touching viewModel before onAttach throws because this lateinit property is not yet set.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; every binding access in the observers and in updateSections relies
     * on that having happened.
     */
    var binding by autoCleared<FragmentJcheckoutShippingBinding>()
    /**
     * Exposed as ShippingViewModel but created as JCheckoutShippingViewModel, which must match the
     * single class key in the factory map built in onAttach.
     */
    val viewModel: ShippingViewModel by viewModels<JCheckoutShippingViewModel> { viewModelFactory }
    private val args by navArgs<JCheckoutShippingFragmentArgs>()

    /**
     * Instantiates the [CheckoutAdapter] lazily
     */
    internal val sectionsAdapter by lazy {
        // First reached in onViewCreated or updateSections, so currencyFormatter from onAttach is
        // already set; this fragment is passed as both the actions listener and the address
        // listener.
        CheckoutAdapter(
            currencyFormatter,
            this,
            addressListener = this
        )
    }

    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Sends the same load action that onViewCreated sends, so a retry restarts loading from the
     * beginning.
     */
    override fun onRetry() {
        viewModel.setShippingListener(ShippingAction.LoadShippingSections)
    }

    override fun onQuantitySelected(quantity: Int?) {
        // no ops
    }

    /**
     * A voucher callback is turned into a delivery-method selection, passing type and voucherId
     * through unchanged.
     */
    override fun onVoucherApplied(type: String, voucherId: String?) {
        viewModel.setShippingListener(ShippingAction.OnDeliveryMethodSelected(type, voucherId))
    }

    override fun onSectionOpened(target: String) {
        // no ops
    }

    /**
     * The section type and the chosen default item id pass unchanged into the default-delivery
     * action.
     */
    override fun onSectionChanged(type: String, selectedDefaultItemId: String?) {
        viewModel.setShippingListener(ShippingAction.OnDefaultDeliveryMethod(type, selectedDefaultItemId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are taken from the app component and set here
        val appComponent = ComponentProvider.get(requireActivity().applicationContext, AppComponent::class.java)
        // Built on the app component; its view model provider becomes the only entry in the
        // factory map below.
        val shippingComponent = ShippingComponent(appComponent)
        val formatter = appComponent.getComponent()
        // Fails here if the component returned no formatter, before the value reaches the lateinit
        // field.
        Preconditions.checkNotNullFromComponent(formatter)
        currencyFormatter = formatter
        // The factory holds just one view model class, so asking it for any other class will not
        // use this provider.
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(JCheckoutShippingViewModel::class.java, shippingComponent.shippingViewModelProvider)
        )

        // Registered with this fragment as lifecycle owner, so the back callback runs only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, ShippingBackCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_jcheckout_shipping, container, false)
        // The id of the child view looked up last is reported when a required view is missing
        var missingId = R.id.button_continue
        // Each nested step sets missingId before its lookup, so a failure reports the first view
        // not found; for example, if the button and error view exist but group_shipping does not,
        // the message names group_shipping.
        val buttonContinue = ViewBindings.findChildViewById<Button>(view, R.id.button_continue)
        if (buttonContinue != null) {
            missingId = R.id.error_view
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.error_view)
            if (errorView != null) {
                missingId = R.id.group_shipping
                val groupShipping = ViewBindings.findChildViewById<Group>(view, R.id.group_shipping)
                if (groupShipping != null) {
                    missingId = R.id.ll_button_continue_wrapper
                    // The wrapper must exist, but it is not passed to the binding.
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_button_continue_wrapper) != null) {
                        missingId = R.id.rv_shipping_sections
                        val rvShippingSections =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_shipping_sections)
                        if (rvShippingSections != null) {
                            // The cast requires the layout root to be a ConstraintLayout; any
                            // other root type throws a ClassCastException.
                            binding = FragmentJcheckoutShippingBinding(
                                view as ConstraintLayout,
                                buttonContinue,
                                errorView,
                                groupShipping,
                                rvShippingSections
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The title is set again on every resume, and only when the host is JCheckoutActivity; with
     * any other host nothing changes.
     */
    override fun onResume() {
        super.onResume()
        (activity as? JCheckoutActivity)?.supportActionBar
            ?.setTitle(com.zando.android.app.R.string.checkout_header_select_delivery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so state updates stop once the view, and with it the
        // binding, is gone.
        viewModel.shippingEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShippingSectionsState.Loading -> {
                    // While loading, the content group, error view and button are hidden and only
                    // the skeleton rows show.
                    binding.groupShipping.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                    binding.buttonContinue.visibility = View.GONE
                    updateSections(skeletonItems = state.listOfSkeletons)
                }
                is ShippingSectionsState.ShippingSections -> {
                    // On success only the error view is hidden and the button is shown;
                    // groupShipping's visibility is not changed in this branch.
                    binding.errorView.visibility = View.GONE
                    updateSections(list = state.shippingSectionsUiModel)
                    binding.buttonContinue.visibility = View.VISIBLE
                    // The proceed pattern string takes the payment label as its format argument.
                    binding.buttonContinue.text =
                        String.format(
                            getString(com.zando.android.app.R.string.ph_proceed_to),
                            getString(com.zando.android.app.R.string.payment)
                        )
                }

                is ShippingSectionsState.ErrorShippingSections -> {
                    // The error branch shows the continue button with the same label as the
                    // success branch.
                    binding.buttonContinue.visibility = View.VISIBLE
                    binding.buttonContinue.text =
                        String.format(
                            getString(com.zando.android.app.R.string.ph_proceed_to),
                            getString(com.zando.android.app.R.string.payment)
                        )
                    binding.groupShipping.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    // The error view is bound only when the result carries a code; with a null
                    // code it is shown but not bound here.
                    state.res.code?.let { errorCode ->
                        ErrorViewBinder.bind(binding.errorView, errorCode, lifecycle, this)
                    }
                }
            }
        }

        // Effects are handled one by one as they arrive, again only while the view exists.
        viewModel.shippingActions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is ShippingEffect.ResourceEffect.EventError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(action.resource)
                }
                is ShippingEffect.GoToNextShippingStep -> {
                    binding.root.findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_shippingFragment_to_summaryFragment))
                }
                is ShippingEffect.ChangeContinueButtonState ->
                    binding.buttonContinue.isEnabled = action.enable
                is ShippingEffect.GoToShippingOptionsBottomSheet -> {
                    binding.root.findNavController()
                        .navigate(
                            ActionShippingFragmentToChangeDeliveryTypeFragment(
                                action.deliveryShippingOptions
                            )
                        )
                }
                is ShippingEffect.ShowRetry -> {
                    binding.root.findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_shippingFragment_to_ralreTixFragment))
                }
                is ShippingEffect.GoToCartWithErrorMessage -> {
                    // With no attached activity, no cart intent is started and finish below is
                    // skipped as well.
                    this.activity?.let {
                        // Loading the cart screen class is reported on failure; the intent then has no target class
                        val cartActivityClass: Class<*>? = try {
                            Class.forName(CartActivity::class.java.name)
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                            null
                        }
                        val cartIntent = Intent(it, cartActivityClass)
                        cartIntent.apply {
                            apply {
                                // With CLEAR_TOP, an existing cart activity in the task is brought
                                // forward and the activities above it are removed.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                putExtra("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART.name)
                                putExtra("CHECKOUT_ERROR_MESSAGE", action.errorMessage)
                            }
                        }
                        it.startActivity(cartIntent)
                    }
                    // Finishing after starting the cart takes the checkout activity off the back
                    // stack.
                    this.activity?.finish()
                }
                is ShippingEffect.NavigateBack -> {
                    binding.root.findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_shippingFragment_to_selectAddressFragment))
                }
            }
        }

        // Set before loading starts, so updateSections can compare the current adapter against
        // sectionsAdapter.
        binding.rvShippingSections.adapter = sectionsAdapter
        binding.buttonContinue.setOnClickListener(CheckoutShippingClickListener(this, 1))
        // Runs on every view creation, including when the view is recreated on return from the
        // back stack.
        viewModel.setShippingListener(ShippingAction.LoadShippingSections)
    }

    override fun onPaymentOptionSelected(paymentOption: PaymentOptionUiModel, selectedDefaultItemId: String?) {
        // no ops
    }

    /**
     * The adapter's submit callback is forwarded as the retry action.
     */
    override fun onSubmitOrder() {
        viewModel.setShippingListener(ShippingAction.ClickRetry)
    }

    /**
     * An address action is forwarded as a back click.
     */
    override fun onAddressAction() {
        viewModel.setShippingListener(ShippingAction.ClickBack)
    }

    /**
     * Both parameters have defaults, so each caller passes only the one it needs: Loading passes
     * skeletons and leaves list empty, while Sections passes the list and leaves skeletons null.
     */
    private fun updateSections(
        list: List<CheckoutSectionUiModel>? = emptyList(),
        skeletonItems: List<Ordering>? = null
    ) {
        // A non-empty skeleton list swaps in a SkeletonAdapter; a null or empty one puts
        // sectionsAdapter back.
        if (!skeletonItems.isNullOrEmpty()) {
            binding.rvShippingSections.adapter = SkeletonAdapter(skeletonItems)
        } else {
            // The adapter is reassigned only when it differs, so repeated section updates keep the
            // same adapter.
            if (binding.rvShippingSections.adapter != sectionsAdapter) {
                binding.rvShippingSections.adapter = sectionsAdapter
            }
        }
        // Runs in both cases; during loading it submits the default empty list, clearing the
        // sections behind the skeletons.
        sectionsAdapter.submitList(list, ShowGroupRunnable(this))
    }

    override fun onAddressesUpdated(
        shippingTypes: List<ShippingTypeUiModel>?,
        shippingTypesLabel: String?,
        addressesList: String?,
        applyLabel: String?,
        freeLabel: String?,
        standardDeliveryLabel: String?,
        expressDeliveryLabel: String?,
        unavailableDeliveryExpressLabel: String?,
        unavailableDeliveryStandardLabel: String?
    ) {
        // All nine values go into one action unchanged, with no null checks, so null labels or
        // types reach the view model as they are.
        viewModel.setShippingListener(
            ShippingAction.NavigateToShippingOptionsBottomSheet(
                shippingTypes,
                shippingTypesLabel,
                addressesList,
                applyLabel,
                freeLabel,
                standardDeliveryLabel,
                expressDeliveryLabel,
                unavailableDeliveryExpressLabel,
                unavailableDeliveryStandardLabel
            )
        )
    }
}
