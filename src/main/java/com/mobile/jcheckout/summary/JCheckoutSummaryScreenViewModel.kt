/*
 * Runs the checkout summary screen: actions from the view arrive as SummaryEvent values and become
 * either one-off navigation effects or coroutine work on the injected dispatcher that loads the
 * summary, applies or removes a voucher, or creates the order. Screen state (loading, summary
 * sections, errors) is published through resultLiveData, and one-off effects through formState. A
 * successful summary load fills the fields that later events read: sections, shipping selections,
 * delivery type, voucher flag, total and payment value. Voucher and order responses lead back into
 * a summary reload or into placeOrderStatus, which turns a server action string into a single
 * effect.
 */
package com.mobile.jcheckout.summary

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.tracking.OrderSuccessExtraParams
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.model.jcheckout.createOrder.CheckoutPaymentCreateOrderModel
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel
import com.mobile.remote.model.jcheckout.shipping.DeliveryType
import com.mobile.remote.model.jcheckout.shipping.UnavailableInfo
import com.mobile.tracking.gtm.AppTracker
import app.livedata.SingleEventLiveData
import app.checkout.model2.CheckoutPaymentSelectedUiModel
import app.checkout.shipment.toUiModel
import app.checkout.skeleton.Ordering
import hexcodec.CheckoutSummaryUseCase
import com.mobile.jdomain.repository.jcheckout.summary.CheckoutSummaryRepository
import o1.CheckoutCreateOrderUseCase
import app.termsconditions.TermsAndConditionsUiModel
import app.repository.proxy.CheckoutVouchersUseCase
import checkout.summary2.SummaryViewContract
import app.checkout7.CheckoutSectionUiModel
import app.checkout.ui2.CheckoutAddressUiModel
import app.checkout2.toCartSummary
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Of the constructor arguments, only the dispatcher, the three use cases and appTracker are kept
 * as properties; sponsoredContentRepository and aigDataStore are plain parameters and are not
 * referenced anywhere in the class body.
 */
class JCheckoutSummaryScreenViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val checkoutSummaryUseCase: CheckoutSummaryUseCase,
    private val checkoutVouchersUseCase: CheckoutVouchersUseCase,
    private val checkoutCreateOrderUseCase: CheckoutCreateOrderUseCase,
    sponsoredContentRepository: SponsoredContentRepository,
    private val appTracker: AppTracker,
    aigDataStore: AigDataStore
) : ViewModel(), SummaryViewContract {

    /**
     * Carries the latest screen state; every write uses postValue, so it can be set from the
     * coroutines running on the injected dispatcher.
     */
    private val summaryLiveData = MediatorLiveData<SummaryState>()
    /**
     * Navigation and message effects that the view consumes once, as opposed to the persistent
     * state in summaryLiveData.
     */
    private val eventLiveData = SingleEventLiveData<SummaryEffect>()

    /**
     * Set from the payment entry on each successful summary load and read only by the external
     * payment branch of placeOrderStatus, which posts nothing while this is still null.
     */
    private var externalPaymentUrl: String? = null
    /**
     * Stays null until a summary load finds a cart total, and while it is null SubmitOrder does
     * nothing.
     */
    private var grandTotal: Double? = null
    /**
     * Both selections are rebuilt on every successful load and handed unchanged to the delivery
     * type bottom sheet.
     */
    private var selectedDeliveryTypeId: String? = null
    /**
     * Shipping type id mapped to its selected value; the linked map keeps the order in which
     * shipments and types were visited.
     */
    private var selectedShippingOptions: LinkedHashMap<String, String> = linkedMapOf()
    /**
     * Decides whether an ApplyVoucher event applies the typed code or removes the current voucher.
     */
    private var voucherApplied: Boolean = false
    /**
     * These two keep their empty defaults until a load supplies the matching fields, and they are
     * passed to the static page effect.
     */
    private var customerPhone: String = ""
    private var customerEmail: String = ""
    /**
     * Replaced by a new list on each successful load; index 0 is always the cart summary section,
     * which handleVoucherError edits.
     */
    private var summarySections: MutableList<CheckoutSectionUiModel> = mutableListOf()

    override val resultLiveData = summaryLiveData
    override val formState = eventLiveData

    /**
     * Navigation events are posted straight away, while network work is launched in
     * viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    override fun dispatchAction(action: SummaryEvent) {
        when (action) {
            is SummaryEvent.AuthenticationSuccess, SummaryEvent.ReloadSummary -> getSummary()
            is SummaryEvent.ApplyVoucher -> {
                // The same event toggles. For example, if the last load had a voucher on the cart,
                // voucherApplied is true and the event removes that voucher, ignoring
                // action.voucherCode.
                if (voucherApplied) {
                    viewModelScope.launch(dispatcher) { removeVoucher() }
                } else {
                    viewModelScope.launch(dispatcher) { applyVoucher(action.voucherCode) }
                }
            }
            // Unlike ApplyVoucher, this always removes, whatever the flag says.
            SummaryEvent.ClearVoucher -> viewModelScope.launch(dispatcher) { removeVoucher() }
            is SummaryEvent.AddressAction -> eventLiveData.postValue(SummaryEffect.GoToSelectAddress)
            is SummaryEvent.ButtonClick -> eventLiveData.postValue(SummaryEffect.GoToShop)
            SummaryEvent.VoucherApplied -> eventLiveData.postValue(SummaryEffect.GoToShipping)
            SummaryEvent.ShippingAction, SummaryEvent.ChangePayment -> eventLiveData.postValue(SummaryEffect.GoToPayment)
            is SummaryEvent.NavigateToShippingOptionsBottomSheet -> {
                // Every mapped shipping type gets the same free, delivery and unavailable labels
                // from the action; a null shippingTypes list stays null rather than becoming
                // empty.
                val deliveryOptions = action.shippingTypes?.map { shippingType ->
                    DeliveryType(
                        id = shippingType.id,
                        name = shippingType.name,
                        deliveryLabel = action.deliveryBetweenLabel,
                        deliveryDate = shippingType.date,
                        price = shippingType.price,
                        freeText = action.freeLabel,
                        unavailableInfo = UnavailableInfo(
                            title = action.unavailableLabel,
                            deliveryOptionExpressDisabledForPackage = action.unavailableDeliveryExpressLabel,
                            deliveryOptionEconomyDisabledForPackage = action.unavailableDeliveryEconomyLabel,
                            deliveryOptionStandardDisabledForPackage = action.unavailableDeliveryStandardLabel
                        ),
                        selected = shippingType.selected,
                        value = shippingType.value,
                        unavailable = shippingType.unavailable
                    )
                }

                // The arguments are positional, so their order has to match the
                // ChangeDeliveryTypeModel constructor; the selections come from the last
                // successful load.
                val changeDeliveryTypeModel = ChangeDeliveryTypeModel(
                    action.shippingTypesLabel,
                    action.applyLabel,
                    deliveryOptions,
                    selectedDeliveryTypeId,
                    selectedShippingOptions
                )
                eventLiveData.postValue(SummaryEffect.GoToDeliveryType(changeDeliveryTypeModel))
            }
            is SummaryEvent.SubmitOrder -> {
                // With no total yet, the submit is dropped without posting any state or effect.
                grandTotal?.let {
                    viewModelScope.launch(dispatcher) {
                        createOrder(it)
                    }
                }
            }
            // The terms effect receives the values stored during the summary load under
            // customerPhone and customerEmail.
            SummaryEvent.TermsAndConditionsClicked -> eventLiveData.postValue(SummaryEffect.GoToStaticPage(customerPhone, customerEmail))
            SummaryEvent.VoucherDismissed -> eventLiveData.postValue(SummaryEffect.GoToCartWithErrorMessage(null))
        }
    }

    /**
     * Each call launches a new coroutine that collects the summary flow. On success, exactly four
     * sections are built in the order cart_summary, payment, address_info,
     * delivery_and_shipping_options. Voucher success paths call this again, which starts a new
     * collection.
     */
    private fun getSummary() {
        viewModelScope.launch(dispatcher) {
            (checkoutSummaryUseCase.repository as CheckoutSummaryRepository).getCheckoutSummary().collect { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> summaryLiveData.postValue(SummaryState.Loading(buildLoadingSteps()))
                    Resource.Status.SUCCESS -> {
                        // A success without data posts nothing, so the view stays in its loading
                        // state.
                        resource.data?.let { checkoutSummary ->
                            checkoutSummary.page?.trackingInfo?.let { trackingPageDimensions ->
                                appTracker.trackCurrentPage(trackingPageDimensions)
                            }
                            // The checkout carries an action: handle it instead of showing the summary
                            checkoutSummary.checkout?.takeIf { it.action != null }?.let {
                                // Only status and message are forwarded here, so the success and
                                // external payment branches of placeOrderStatus post nothing from
                                // this path. return@collect skips the rest of this emission, and
                                // the fields keep their previous values.
                                placeOrderStatus(it.action!!, it.message,
                                    addressId = it.addressInfo?.addressId)
                                return@collect
                            }

                            // A fresh list, so adding sections does not touch a list that an
                            // earlier state has already posted.
                            summarySections = mutableListOf()
                            summarySections.add(
                                CheckoutSectionUiModel(
                                    type = "cart_summary",
                                    cartSection = checkoutSummary.toCartSummary()
                                )
                            )

                            // The payment section arguments are positional: CTA label, section
                            // title, then the payment name, description, image and badge.
                            summarySections.add(
                                CheckoutSectionUiModel(
                                    type = "payment",
                                    paymentSelectedSection = CheckoutPaymentSelectedUiModel(
                                        checkoutSummary.translations?.checkoutPaymentCta,
                                        checkoutSummary.translations?.paymentMethod,
                                        checkoutSummary.payment?.name,
                                        checkoutSummary.payment?.description,
                                        checkoutSummary.payment?.imgUrl,
                                        checkoutSummary.payment?.promotionBadge
                                    )
                                )
                            )
                            // This value is later passed to GoToExternalPayment as the payment
                            // URL.
                            externalPaymentUrl = checkoutSummary.payment?.name
                            // Sending analytics events: checkout step view
                            checkoutSummary.toCartSummary().total?.let { total ->
                                appTracker.checkoutStepView(
                                    appTracker.stepSummary,
                                    WidgetSection(products =  checkoutSummary.toCartSummary().products),
                                    total.toDouble()
                                )
                            }
                            // The unavailable-shipping fields are always null on this screen.
                            summarySections.add(
                                CheckoutSectionUiModel(
                                    type = "address_info",
                                    addressSection = CheckoutAddressUiModel(
                                        isShippingAvailable = null,
                                        sectionTitle = checkoutSummary.translations?.address,
                                        changeButtonLabel = checkoutSummary.translations?.checkoutAddressCta,
                                        name = checkoutSummary.address?.name,
                                        address = checkoutSummary.address?.address,
                                        unavailableShippingTitleLabel = null,
                                        unavailableShippingSubtitleLabel = null
                                    )
                                )
                            )
                            summarySections.add(
                                CheckoutSectionUiModel(
                                    type = "delivery_and_shipping_options",
                                    deliveryAndShippingSection = checkoutSummary.toUiModel()
                                )
                            )

                            // Reset first, then every selected shipping type with a non-null value
                            // is stored under its id. For example, shipments holding selected
                            // types A=std and B=exp give {A=std, B=exp}, and a repeated id keeps
                            // the last value seen.
                            selectedShippingOptions = linkedMapOf()
                            checkoutSummary.toUiModel().shipmentsList?.forEach {
                                it.shippingTypes?.forEach { shippingType ->
                                    if (shippingType.selected == true) {
                                        shippingType.value?.let { value -> selectedShippingOptions[shippingType.id] = value }
                                    }
                                }
                            }
                            // Takes the first delivery option whose isSelected is true, treating a
                            // null isSelected as false; if none is selected, the id becomes null.
                            selectedDeliveryTypeId = checkoutSummary.toUiModel().deliveryOptionsList?.find { it.isSelected ?: false }?.id

                            voucherApplied = checkoutSummary.cart?.voucher != null
                            // These two only overwrite the stored value when the field is present,
                            // so a missing field leaves the earlier value in place.
                            checkoutSummary.termsAndConditions?.let { customerPhone = it}
                            checkoutSummary.translations?.textUntil?.let { customerEmail = it}

                            // Updated only when both cart and total exist; otherwise the total
                            // from an earlier load is kept for SubmitOrder.
                            checkoutSummary.cart?.let { checkout -> checkout.total?.let { grandTotal = it.toDouble() } }
                            // Tracking gets the subtotals, not the cart total. Missing amounts
                            // become 0.0 and a missing voucher code becomes "".
                            appTracker.setOrderSuccessExtraParams(OrderSuccessExtraParams(
                                subTotalConverted = checkoutSummary.cart?.subTotalConverted ?: 0.0,
                                subTotal = checkoutSummary.cart?.subTotal ?: 0.0,
                                couponCode = checkoutSummary.cart?.voucher?.code ?: ""
                            ))

                            // Positional arguments: the acceptance text followed by the terms
                            // label.
                            val termsAndConditionsUiModel = TermsAndConditionsUiModel(
                                checkoutSummary.translations?.acceptingTerms,
                                checkoutSummary.translations?.termsConditions
                            )

                            val termsAndSeeAllLabel = checkoutSummary.translations?.summaryContinueShoppingCta

                            // Publishes the sections together with the page title, the terms model
                            // and the continue-shopping label.
                            summaryLiveData.postValue(
                                SummaryState.FetchSummarySuccess(
                                summarySections,
                                checkoutSummary.page?.translation?.title,
                                termsAndConditionsUiModel,
                                termsAndSeeAllLabel
                            ))
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Error code 231 (customer not logged in) shows the sign-in view instead of
                        // the generic error
                        if (resource.code == 231) {
                            summaryLiveData.postValue(SummaryState.Idle)
                        } else {
                            // A copy of the resource is posted rather than the collected instance
                            // itself.
                            summaryLiveData.postValue(SummaryState.FetchSummaryError(Resource.copy(resource)))
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps a server action string to exactly one navigation effect and posts nothing for an
     * unknown status. The payment and shipping branches first post an error message and then the
     * popup. For example, "edit_address" with a null addressId yields GoToEditAddress(-1).
     */
    private fun placeOrderStatus(status: String, message: String?, orderId: Long? = null, orderModel: CheckoutPaymentCreateOrderModel? = null, addressId: Int? = null) {
        val effect = when (status) {
            STATUS_ADDRESS_BOOK -> {
                SummaryEffect.GoToSelectAddress
            }
            STATUS_CREATE_ADDRESS -> {
                SummaryEffect.GoToCreateAddress
            }
            STATUS_SUCCESS -> {
                // Without an order id this returns early and posts nothing.
                orderId?.let {
                    SummaryEffect.GoToOrderSuccessPage(
                        orderId = orderId.toString()
                    )
                } ?: return
            }
            STATUS_CART -> {
                SummaryEffect.GoToCartWithErrorMessage(message)
            }
            STATUS_PAYMENT -> {
                eventLiveData.postValue(SummaryEffect.ShowErrorMessage(message))
                SummaryEffect.GoToPaymentPopUp
            }
            STATUS_EXTERNAL_PAYMENT -> {
                // The elvis return fires when either orderModel or externalPaymentUrl is null,
                // because the inner let then yields null.
                orderModel?.let {
                    externalPaymentUrl?.let { paymentUrl ->
                        SummaryEffect.GoToExternalPayment(orderModel, paymentUrl)
                    }
                } ?: return
            }
            STATUS_SHIPPING -> {
                eventLiveData.postValue(SummaryEffect.ShowErrorMessage(message))
                SummaryEffect.GoToShippingPopUp
            }
            STATUS_EDIT_ADDRESS -> {
                SummaryEffect.GoToEditAddress(addressId ?: DEFAULT_ADDRESS_ID)
            }
            else -> return
        }
        eventLiveData.postValue(effect)
    }

    /**
     * Success shows the server message and then reloads the summary, which refreshes
     * voucherApplied. Errors go to handleVoucherError, and neither success nor error restores the
     * loading state posted earlier.
     */
    private suspend fun applyVoucher(voucherCode: String) {
        checkoutVouchersUseCase.repository.applyVoucher(voucherCode).collect { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    summaryLiveData.postValue(SummaryState.Loading(buildLoadingSteps()))
                }
                Resource.Status.SUCCESS -> {
                    eventLiveData.postValue(SummaryEffect.ShowSuccessMessage(resource.message))
                    getSummary()
                }
                Resource.Status.ERROR -> {
                    handleVoucherError(resource)
                }
                else -> {}
            }
        }
    }

    /**
     * Same flow as applyVoucher, but it calls the remove endpoint, which takes no code.
     */
    private suspend fun removeVoucher() {
        checkoutVouchersUseCase.repository.removeVoucher().collect { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    summaryLiveData.postValue(SummaryState.Loading(buildLoadingSteps()))
                }
                Resource.Status.SUCCESS -> {
                    eventLiveData.postValue(SummaryEffect.ShowSuccessMessage(resource.message))
                    getSummary()
                }
                Resource.Status.ERROR -> {
                    handleVoucherError(resource)
                }
                else -> {}
            }
        }
    }

    /**
     * A top-level message is shown only if it is non-empty. The field error stored under "code" is
     * written onto the cart section at index 0, and a null there clears any earlier label. Before
     * any successful load, the list is empty and the posted state carries no sections.
     */
    private fun handleVoucherError(resource: Resource<*>) {
        if (!resource.message.isNullOrEmpty()) {
            eventLiveData.postValue(SummaryEffect.ShowErrorMessage(resource.message))
        }
        val voucherErrorMessage = resource.validateMessages?.get(VOUCHER_INPUT)
        summarySections.getOrNull(SUMMARY_SECTIONS_POSITION_0)?.let { summarySection ->
            summarySection.cartSection?.voucherErrorLabel = voucherErrorMessage
            summarySections.getOrNull(SUMMARY_SECTIONS_POSITION_0)?.let {
                summarySections[SUMMARY_SECTIONS_POSITION_0] = summarySection
            }
        }
        summaryLiveData.postValue(SummaryState.FetchVoucherError(summarySections))
    }

    /**
     * Always the same four steps in this order, used for every loading state this class posts.
     */
    private fun buildLoadingSteps(): List<Ordering> {
        val steps = listOf(
            Ordering.Summary,
            Ordering.Delivery2,
            Ordering.Address2,
            Ordering.Shipping
        )
        return steps
    }

    /**
     * The total is sent as Double.toString, so 1250.0 becomes "1250.0". On success, the
     * confirmation is tracked first; then, only if checkoutData has an action, placeOrderStatus
     * receives the order id, the create-order model and the address id. With no action, nothing
     * further is posted.
     */
    private suspend fun createOrder(orderTotal: Double) {
        checkoutCreateOrderUseCase.createOrder(orderTotal.toString()).collect { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    summaryLiveData.postValue(SummaryState.Loading(buildLoadingSteps()))
                }
                Resource.Status.SUCCESS -> {
                    resource.data?.let { placeCartOrderWrapper ->
                        appTracker.trackNewCheckoutConfirmation()
                        placeCartOrderWrapper.checkoutData.takeIf { it?.action != null }?.let {
                            placeOrderStatus(it.action!!, it.message,
                                placeCartOrderWrapper.orderId, placeCartOrderWrapper.createOrderModel, it.addressInfo?.addressId)
                        }
                    }
                }
                // Create-order failures go out as an effect, leaving the Loading state posted for
                // this request as the current screen state.
                Resource.Status.ERROR -> {
                    eventLiveData.postValue(SummaryEffect.CreateOrderError(resource.message))
                }
                else -> {}
            }
        }
    }

    /**
     * The status strings are compared exactly against the action field from the summary and
     * create-order responses; VOUCHER_INPUT is the key looked up in validateMessages, and
     * DEFAULT_ADDRESS_ID stands in when no address id is provided.
     */
    companion object {
        private const val DEFAULT_ADDRESS_ID = -1
        private const val SUMMARY_SECTIONS_POSITION_0 = 0
        private const val VOUCHER_INPUT = "code"
        private const val STATUS_SUCCESS = "success"
        private const val STATUS_CART = "cart"
        private const val STATUS_ADDRESS_BOOK = "address_book"
        private const val STATUS_CREATE_ADDRESS = "create_address"
        private const val STATUS_EDIT_ADDRESS = "edit_address"
        private const val STATUS_PAYMENT = "payment"
        private const val STATUS_EXTERNAL_PAYMENT = "external_payment"
        private const val STATUS_SHIPPING = "shipping"
    }

}
