/*
 * Shows the checkout order summary: it builds its view binding by hand, observes two LiveData
 * streams from the summary view model and sends user actions back to it as SummaryEvent values
 * through dispatchAction. Render states (loading skeletons, a fetched summary, errors, idle)
 * decide which views are visible and what the list adapter shows. One-shot effects drive
 * navigation, jumps to other activities and warning banners. The fragment passes itself as every
 * listener the adapter and click listeners need, so row callbacks land in the overrides at the
 * bottom. The factory and currency formatter set in onAttach must exist before viewModel or any
 * adapter is first used.
 */
package com.mobile.jcheckout.summary

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.checkout7.CheckoutActions
import app.checkout7.CheckoutAdapter
import app.checkout.ui2.AddressActionListener
import app.checkout.model2.PaymentEventListener
import com.mobile.authenticator.AuthenticatorView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.common.AigHttpClient
import com.mobile.remote.model.jcheckout.summary.VoucherListModel
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.webpages.WebPageActivity
import com.threatmetrix.TrustDefender.TMXConfig
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingOptions
import com.zando.android.app.jcheckout.R
import components.ComponentProvider
import currency.CurrencyFormatter
import databinding.FragmentJcheckoutSummaryScreenBinding
import dagger.internal.Preconditions
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import app.checkout.ui.KeyboardUtils
import checkout.payment.PaymentOptionUiModel
import app.checkout.model2.PaymentClickListener
import checkout.listener.VoucherSelectionListener
import app.checkout.shipment.ShippingTypeUiModel
import app.checkout.skeleton.SkeletonAdapter
import app.checkout.skeleton.Ordering
import app.checkout7.CheckoutSectionUiModel
import summarymodule.SummaryViewModelModule
import checkout.summary2.ChangeDeliveryTypeDirections
import checkout.summary2.CreateAddressDirections
import checkout.summary2.ExternalPaymentDirections
import checkout.summary2.OrderSuccessDirections
import checkout.summary2.ShippingDirections
import checkout.summary2.SummaryPrimaryClickListener
import checkout.summary2.SummarySecondaryClickListener
import checkout.summary2.SummaryViewContract
import checkout.summary2.TmxEndHandler
import summaryscreen.VoucherListDirections
import app.analytics.CrashReporter
import app.analytics.StringUtils
import checkout.listener.VoucherActionListener

/**
 * The suppression covers deprecated Fragment APIs used here, such as the onActivityResult
 * override.
 */
@Suppress("DEPRECATION")
class JCheckoutSummaryScreenFragment : Fragment(), PaymentEventListener,
    VoucherActionListener, VoucherSelectionListener, AddressActionListener, CheckoutActions,
    AddressListActionListener {
    /**
     * Set in onAttach; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the app component in onAttach and passed to every CheckoutAdapter built in this
     * fragment.
     */
    private lateinit var currencyFormatter: CurrencyFormatter
    /**
     * The viewModels delegate builds JCheckoutSummaryScreenViewModel lazily on first access,
     * reading viewModelFactory at that moment, so the first access must come after onAttach;
     * callers see it only through SummaryViewContract.
     */
    internal val viewModel: SummaryViewContract by viewModels<JCheckoutSummaryScreenViewModel> { viewModelFactory }
    /**
     * Nulled in onDestroyView and rebuilt in onViewCreated; updateSummaryList compares it with the
     * RecyclerView's current adapter to notice when a skeleton adapter has replaced it.
     */
    private var summaryAdapter: CheckoutAdapter? = null

    /**
     * Assigned once in onCreateView; all observers below read it, which is why they are registered
     * against viewLifecycleOwner.
     */
    private var binding by autoCleared<FragmentJcheckoutSummaryScreenBinding>()

    private fun updateSummaryList(
        items: List<CheckoutSectionUiModel>? = emptyList(),
        skeletonItems: List<Ordering> = emptyList()
    ) {
        // A non-empty skeleton list wins: a new SkeletonAdapter replaces whatever adapter is
        // showing and items are ignored.
        if (skeletonItems.isNotEmpty()) {
            binding.rvSummaryScreen.adapter = SkeletonAdapter(skeletonItems)
        } else {
            // After a Loading state the RecyclerView holds a SkeletonAdapter, so this check fails
            // and a new CheckoutAdapter is built and attached before the list is submitted.
            // Example: Loading with three skeletons attaches SkeletonAdapter; the next
            // FetchSummarySuccess finds a different adapter, builds a fresh CheckoutAdapter and
            // submits the sections to it.
            if (binding.rvSummaryScreen.adapter != summaryAdapter) {
                summaryAdapter = CheckoutAdapter(
                    currencyFormatter,
                    this,
                    this,
                    this,
                    this,
                    this
                )
                binding.rvSummaryScreen.adapter = summaryAdapter
            }
            // items is passed through unchanged, null included; the default is an empty list.
            summaryAdapter?.submitList(items)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component comes from the application context, so it outlives this fragment and its
        // activity.
        val appComponent = ComponentProvider.get(
            requireActivity().applicationContext,
            AppComponent::class.java
        )
        val viewModelModule = SummaryViewModelModule(appComponent)

        val formatter = appComponent.getComponent()
        // Throws NullPointerException if the component returned null, so a missing formatter fails
        // here at attach time instead of later inside the adapter.
        Preconditions.checkNotNullFromComponent(formatter)
        currencyFormatter = formatter

        // The map holds a single entry, keyed by the same class the viewModels delegate above
        // requests.
        viewModelFactory = DaggerViewModelFactory(
            mapOf(
                JCheckoutSummaryScreenViewModel::class.java to viewModelModule.viewModelProvider,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_jcheckout_summary_screen, container, false)
        // Each required child view is looked up in turn; the id that failed is reported below
        var missingId = R.id.authenticator_view_content
        // Each failed lookup returns out of this run block with missingId still naming the failed
        // view, so the throw below names it; when every view is found, the block returns from
        // onCreateView directly and the throw is never reached.
        run {
            val authenticatorViewContent =
                ViewBindings.findChildViewById<AuthenticatorView>(root, missingId) ?: return@run
            missingId = R.id.button_confirm
            val buttonConfirm = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@run
            missingId = R.id.error_view
            val errorView = ViewBindings.findChildViewById<ErrorView>(root, missingId) ?: return@run
            missingId = R.id.iv_action_arrow
            val ivActionArrow =
                ViewBindings.findChildViewById<AppCompatImageView>(root, missingId) ?: return@run
            missingId = R.id.ll_button_confirm_wrapper
            val llButtonConfirmWrapper =
                ViewBindings.findChildViewById<LinearLayoutCompat>(root, missingId) ?: return@run
            missingId = R.id.ll_go_back_shopping
            val llGoBackShopping =
                ViewBindings.findChildViewById<LinearLayoutCompat>(root, missingId) ?: return@run
            missingId = R.id.nestedView
            // The scroll view is only checked for presence; it is not passed into the binding.
            ViewBindings.findChildViewById<NestedScrollView>(root, missingId) ?: return@run
            missingId = R.id.rv_summary_screen
            val rvSummaryScreen =
                ViewBindings.findChildViewById<RecyclerView>(root, missingId) ?: return@run
            missingId = R.id.tv_go_back_shipment
            val tvGoBackShipment =
                ViewBindings.findChildViewById<AppCompatTextView>(root, missingId) ?: return@run
            missingId = R.id.tv_terms_conditions
            val tvTermsConditions =
                ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here. The arguments must follow the binding constructor's
            // parameter order.
            binding = FragmentJcheckoutSummaryScreenBinding(
                root as ConstraintLayout,
                authenticatorViewContent,
                buttonConfirm,
                errorView,
                ivActionArrow,
                llButtonConfirmWrapper,
                llGoBackShopping,
                rvSummaryScreen,
                tvGoBackShipment,
                tvTermsConditions
            )
            return binding.root
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter together with the view; onViewCreated builds a new one when the view
        // is recreated.
        summaryAdapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards every result to the authenticator view, whatever its request code.
        binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Render states. Each branch sets visibility for every view it uses, because a state can
        // follow any other and must not inherit leftovers.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SummaryState.Loading -> {
                    // The list stays visible but holds skeleton placeholders. Confirm is disabled
                    // so no order can be submitted while loading.
                    binding.rvSummaryScreen.isVisible = true
                    binding.tvTermsConditions.isVisible = false
                    binding.llGoBackShopping.isVisible = false
                    binding.llButtonConfirmWrapper.isVisible = false
                    binding.buttonConfirm.isEnabled = false
                    updateSummaryList(skeletonItems = state.listOfSkeletons)
                }

                is SummaryState.FetchSummarySuccess -> {
                    binding.rvSummaryScreen.isVisible = true
                    binding.tvTermsConditions.isVisible = true

                    val termModel = state.termsAndConditionsUiModel
                    // LinkMovementMethod lets the ClickableSpan appended below receive taps, and a
                    // transparent highlight hides the tap highlight.
                    binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvTermsConditions.highlightColor = Color.TRANSPARENT

                    val acceptTermsText =
                        SpannableString(termModel.acceptingTerms + " ")
                    acceptTermsText.setSpan(
                        ForegroundColorSpan(
                            context?.getColor(com.zando.android.app.R.color.pkthemeGray800)
                                ?: Color.GRAY
                        ),
                        0,
                        acceptTermsText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTermsConditions.text = acceptTermsText

                    val termsConditionsText = SpannableString(termModel.termsConditions)
                    // The whole terms string is one clickable span, appended after the gray part.
                    termsConditionsText.setSpan(
                        TermsClickableSpan(this),
                        0,
                        termsConditionsText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvTermsConditions.append(termsConditionsText)

                    binding.llGoBackShopping.isVisible = true
                    binding.llButtonConfirmWrapper.isVisible = true
                    // Hides an error view that a previous FetchSummaryError may have shown, e.g.
                    // after a retry succeeds.
                    binding.errorView.isVisible = false
                    (activity as AppCompatActivity).supportActionBar?.title =
                        state.pageTitle
                            ?: getString(com.zando.android.app.R.string.checkout_header_place_your_order)
                    updateSummaryList(items = state.shippingSectionsUiModel)
                    // Confirm is enabled only after the real sections have been submitted.
                    binding.buttonConfirm.isEnabled = true

                    binding.tvGoBackShipment.text = state.goBackShoppingLabel
                        ?: getString(com.zando.android.app.R.string.checkout_go_back_and_continue_shopping)
                    // Device profiling runs only when both the org id and the profiling domain are
                    // configured and non-empty, and it is initialised again on every successful
                    // summary fetch.
                    val orgId = EnvironmentConfigProvider.getConfig().riskProfilingOrgId
                    val idFullProfilingServer = EnvironmentConfigProvider.getConfig().riskProfilingDomain
                    if (!orgId.isNullOrEmpty() &&
                        !idFullProfilingServer.isNullOrEmpty()
                    ) {
                        try {
                            // Skipped entirely when the fragment has no context.
                            context?.let {
                                val tmxconfig = TMXConfig().setOrgId(orgId)
                                    .setContext(it.applicationContext)
                                    .setFPServer(idFullProfilingServer)
                                TMXProfiling.getInstance().init(tmxconfig)

                                val cookieJar = AigHttpClient.aigHttpClient.cookieJar
                                // If the HTTP client's cookie jar is not an AigCookieJar, the
                                // session id is null.
                                val galtetiaLNTM = (cookieJar as? AigCookieJar)?.getGaltetiaLNTMCookie()

                                val options = TMXProfilingOptions().setSessionID(galtetiaLNTM)
                                TMXProfiling.getInstance().profile(
                                    options,
                                    TmxEndHandler()
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception from profiling setup is recorded and swallowed, so the
                            // summary still shows.
                            CrashReporter.recordException(e)
                        }
                    }
                }

                is SummaryState.FetchSummaryError -> {
                    // Puts the CheckoutAdapter back in place of a possible skeleton adapter before
                    // the list is hidden behind the error view.
                    binding.rvSummaryScreen.adapter = summaryAdapter
                    binding.rvSummaryScreen.isVisible = false
                    binding.tvTermsConditions.isVisible = false
                    binding.errorView.isVisible = true
                    binding.llGoBackShopping.isVisible = false
                    binding.llButtonConfirmWrapper.isVisible = false

                    // The error view is bound only when the response carries a code. Passing this
                    // makes the fragment the retry target, which leads to onRetry.
                    state.res.code?.let { code ->
                        ErrorViewBinder.bind(
                            binding.errorView,
                            code.toInt(),
                            lifecycle,
                            this
                        )
                    }
                }

                is SummaryState.FetchVoucherError -> {
                    // Restores the full summary UI with the given sections. The error view is left
                    // untouched.
                    binding.rvSummaryScreen.adapter = summaryAdapter
                    binding.rvSummaryScreen.isVisible = true
                    binding.tvTermsConditions.isVisible = true
                    binding.llGoBackShopping.isVisible = true
                    binding.llButtonConfirmWrapper.isVisible = true
                    binding.buttonConfirm.isEnabled = true
                    updateSummaryList(items = state.shippingSectionsUiModel)
                }

                SummaryState.Idle -> {
                    // Idle shows only the authenticator; the list, terms, buttons and error view
                    // stay hidden until a later state.
                    binding.authenticatorViewContent.isVisible = true
                    binding.rvSummaryScreen.adapter = summaryAdapter
                    binding.rvSummaryScreen.isVisible = false
                    binding.tvTermsConditions.isVisible = false
                    binding.errorView.isVisible = false
                    binding.llGoBackShopping.isVisible = false
                    binding.llButtonConfirmWrapper.isVisible = false
                }
            }
        }

        // One-shot effects, used mostly for navigation and banners.
        viewModel.formState.observe(viewLifecycleOwner) {
            when (it) {
                is SummaryEffect.EventErrorBase.EventError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(null as Resource<*>?)
                }

                is SummaryEffect.GoToPayment -> {
                    binding.root.findNavController()
                        .navigate(ActionOnlyNavDirections(R.id.action_SummaryFragment_to_PaymentFragment))
                }

                is SummaryEffect.GoToSelectAddress -> {
                    binding.root.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_summaryFragment_to_selectAddressFragment)
                    )
                }

                is SummaryEffect.GoToDeliveryType -> {
                    binding.root.findNavController()
                        .navigate(
                            ChangeDeliveryTypeDirections(it.deliveryShippingOptions)
                        )
                }

                is SummaryEffect.GoToShipping -> {
                    binding.root.findNavController().navigate(ShippingDirections())
                }

                is SummaryEffect.GoToShop -> {
                    // The shop activity class is looked up by name at runtime.
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of it,
                    // and this checkout activity is then finished.
                    val currentActivity = activity
                    if (currentActivity != null) {
                        val shopActivityClass = try {
                            Class.forName("com.mobile.shop.ShopActivity")
                        } catch (e: Exception) {
                            CrashReporter.recordException(e)
                            null
                        }
                        val intent = Intent(activity, shopActivityClass)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        currentActivity.startActivity(intent)
                    }
                    activity?.finish()
                }

                is SummaryEffect.GoToStaticPage -> {
                    if (activity != null) {
                        val intent = Intent(context, WebPageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(
                            "arg_title",
                            it.staticPageTitle
                        )

                        val staticPageId = it.staticPageId
                        // arg_id is set only when the id splits on "::" into exactly two parts:
                        // "page::terms" gives "terms", while a plain "terms" gives one part and an
                        // empty id.
                        val idValues = StringUtils.splitNonEmpty(staticPageId, "::")

                        bundle.putString(
                            "arg_id",
                            if (idValues.size == 2) idValues[1] else ""
                        )
                        bundle.putString(
                            "PAGE_TYPE",
                            "staticpage"
                        )
                        intent.putExtras(bundle)
                        // The intent is built and started from the fragment's context, though only
                        // the activity is checked for null above.
                        context?.startActivity(intent)
                    }
                }

                is SummaryEffect.GoToOrderSuccessPage -> {
                    val directions = OrderSuccessDirections(it.orderId)
                    binding.root.findNavController().navigate(directions)
                }

                is SummaryEffect.GoToCartWithErrorMessage -> {
                    val currentActivity = activity
                    val errorMessage = it.errorMessage
                    if (currentActivity != null) {
                        // Same runtime lookup and CLEAR_TOP as GoToShop, plus extras naming the
                        // cart fragment type and carrying the checkout error message for the cart
                        // screen.
                        val cartActivityClass = try {
                            Class.forName("com.mobile.cartmodule.CartActivity")
                        } catch (e: Exception) {
                            CrashReporter.recordException(e)
                            null
                        }
                        val intent = Intent(currentActivity, cartActivityClass)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART.name)
                        intent.putExtra("CHECKOUT_ERROR_MESSAGE", errorMessage)
                        currentActivity.startActivity(intent)
                    }
                    // The checkout activity finishes after the cart is started, or just returns
                    // when it is null.
                    currentActivity?.finish()

                }

                is SummaryEffect.ShowSuccessMessage -> {
                    // A null message shows nothing. The cast requires a JCheckoutActivity host and
                    // throws otherwise, unlike CreateOrderError below.
                    it.message?.let { message ->
                        (activity as JCheckoutActivity).setWarningMessage(
                            WarningMessage(
                                message,
                                WarningMessage.Type.SUCCESS
                            )
                        )
                    }
                }

                is SummaryEffect.ShowErrorMessage -> {
                    it.message?.let { message ->
                        (activity as JCheckoutActivity).setWarningMessage(
                            WarningMessage(
                                message,
                                WarningMessage.Type.ERROR
                            )
                        )
                    }

                }

                is SummaryEffect.GoToExternalPayment -> {
                    val directions = ExternalPaymentDirections()
                    // The payment model and selected payment name are put into the directions'
                    // argument map after construction, under the keys the destination reads.
                    directions.argumentMap.put("paymentOrderModel", it.payment)
                    directions.argumentMap.put("paymentSelectedName", it.selectedPayment)
                    binding.root.findNavController().navigate(directions)

                }

                is SummaryEffect.GoToEditAddress -> {
                    val directions = CreateAddressDirections(it.addressId)
                    // popUpTo summaryFragment with inclusive true removes this summary from the
                    // back stack, so pressing back from the address screen does not return here.
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.summaryFragment, true)
                        .build()

                    binding.root.findNavController().navigate(directions, options)
                }

                is SummaryEffect.GoToCreateAddress -> {
                    // Passes -1 instead of an address id; the back stack handling matches
                    // GoToEditAddress.
                    val directions = CreateAddressDirections(-1)
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.summaryFragment, true)
                        .build()

                    binding.root.findNavController().navigate(directions, options)
                }
                SummaryEffect.GoToPaymentPopUp -> {
                    // Same destination as GoToPayment, but the summary is popped from the back
                    // stack first.
                    val directions = ActionOnlyNavDirections(R.id.action_SummaryFragment_to_PaymentFragment)
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.summaryFragment, true)
                        .build()

                    binding.root.findNavController().navigate(directions, options)
                }
                SummaryEffect.GoToShippingPopUp -> {
                    // Same destination as GoToShipping, but the summary is popped from the back
                    // stack.
                    val directions = ShippingDirections()
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.summaryFragment, true)
                        .build()

                    binding.root.findNavController().navigate(directions, options)
                }

                SummaryEffect.GoToRalreTix -> {
                    // A plain forward navigation that keeps the summary on the back stack.
                    binding.root.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_summaryFragment_to_ralreTixFragment)
                    )
                }

                is SummaryEffect.CreateOrderError -> {
                    it.errorMessage?.let { message ->
                        (activity as? JCheckoutActivity)?.setWarningMessage(
                            WarningMessage(
                                message,
                                WarningMessage.Type.ERROR
                            )
                        )
                    }
                }

                // The summary view model posts none of these.
                SummaryEffect.GoToCart, SummaryEffect.GoToCheckoutComplete, SummaryEffect.GoToLogin,
                SummaryEffect.GoToVouchers -> Unit
            }
        }

        // If the authenticator gives no state LiveData, nothing is observed. Success hides the
        // view and reports authentication; loading only hides it; other states keep its
        // visibility, which Idle sets to visible.
        AuthenticatorView.getAuthenticationStateLiveData(binding.authenticatorViewContent, this)
            ?.observe(viewLifecycleOwner) {
                if (it.isSuccess()) {
                    binding.authenticatorViewContent.visibility = View.GONE
                    onAuthenticationSuccess()
                } else if (it.isLoading()) {
                    binding.authenticatorViewContent.visibility = View.GONE
                }
            }

        // Attached before any state arrives, so updateSummaryList keeps reusing this adapter until
        // a skeleton adapter replaces it.
        summaryAdapter =
            CheckoutAdapter(currencyFormatter, this, this, this, this, this)
        binding.rvSummaryScreen.adapter = summaryAdapter

        // Sent unconditionally once the observers above are registered, so their responses are
        // rendered. The same event is sent again from onAuthenticationSuccess.
        viewModel.dispatchAction(SummaryEvent.AuthenticationSuccess)

        // Both labels use click listeners that take this fragment as their target.
        binding.ivActionArrow.setOnClickListener(SummaryPrimaryClickListener(this))
        binding.tvGoBackShipment.setOnClickListener(SummarySecondaryClickListener(this))
        binding.buttonConfirm.setOnClickListener(PaymentClickListener(this, 1))
    }

    override fun onRetry() {
        // Asks for a fresh summary; the outcome arrives through resultLiveData as a new state.
        viewModel.dispatchAction(SummaryEvent.ReloadSummary)
    }

    override fun onAuthenticationSuccess() {
        viewModel.dispatchAction(SummaryEvent.AuthenticationSuccess)
    }

    override fun onVoucherCodeSelected(voucherCode: String) {
        // Hides the soft keyboard using the fragment's view, then asks the view model to apply the
        // chosen code.
        KeyboardUtils.hideKeyboard(view)
        viewModel.dispatchAction(SummaryEvent.ApplyVoucher(voucherCode))
    }

    override fun onVoucherApplied() {
        viewModel.dispatchAction(SummaryEvent.VoucherApplied)
    }

    override fun onVoucherApplied(type: String, items: String?) {
    }

    override fun onVoucherDismissed() {
        viewModel.dispatchAction(SummaryEvent.VoucherDismissed)
    }

    override fun onAddressAction() {
        viewModel.dispatchAction(SummaryEvent.AddressAction)
    }

    override fun onVouchersLoaded(voucherListModel: VoucherListModel) {
        // Opens the voucher list with the loaded model as its navigation argument.
        binding.root.findNavController().navigate(
            VoucherListDirections(voucherListModel)
        )
    }

    override fun onSectionOpened(target: String) {
    }

    override fun onTermsAccepted() {
    }

    override fun onQuantitySelected(quantity: Int?) {
    }

    override fun onAddressesUpdated(
        shippingTypes: List<ShippingTypeUiModel>?,
        shippingTypesLabel: String?,
        applyLabel: String?,
        freeLabel: String?,
        deliveryBetweenLabel: String?,
        unavailableLabel: String?,
        unavailableDeliveryEconomyLabel: String?,
        unavailableDeliveryExpressLabel: String?,
        unavailableDeliveryStandardLabel: String?
    ) {
        // Packs the nine arguments, unchanged and in the same order, into one event for the
        // shipping options bottom sheet.
        viewModel.dispatchAction(
            SummaryEvent.NavigateToShippingOptionsBottomSheet(
                shippingTypes,
                shippingTypesLabel,
                applyLabel,
                freeLabel,
                deliveryBetweenLabel,
                unavailableLabel,
                unavailableDeliveryEconomyLabel,
                unavailableDeliveryExpressLabel,
                unavailableDeliveryStandardLabel
            )
        )
    }

    override fun onShippingAction() {
        // Shipping row actions go to the view model, which answers with a navigation effect.
        viewModel.dispatchAction(SummaryEvent.ShippingAction)
    }

    override fun onPaymentOptionSelected(
        paymentOption: PaymentOptionUiModel,
        isCod: String?
    ) {
    }

    override fun onSectionChanged(type: String, code: String?) {
    }

    override fun onSubmitOrder() {
        // Reached from the confirm button's PaymentClickListener as well as from adapter rows; the
        // result comes back as an order success or CreateOrderError effect.
        viewModel.dispatchAction(
            SummaryEvent.SubmitOrder
        )
    }
}
