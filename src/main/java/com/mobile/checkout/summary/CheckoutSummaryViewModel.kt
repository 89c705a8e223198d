/*
 * Loads a checkout summary whenever reloadTrigger fires and derives per-field LiveData (order,
 * address, fulfillment, shipping, payment, voucher, cart) from that single result. Placing an
 * order and removing a voucher each work the same way: a trigger LiveData whose switchMap runs a
 * use-case flow and converts each domain resource into an app Resource. Those results feed
 * navigationEvents, which picks the next screen and fires purchase tracking, and
 * events/eventWarnings, which pass on status without data. The handler methods only post to
 * triggers or to navigationEvents, so the loads run only while something observes the LiveData
 * derived from them.
 */
package com.mobile.checkout.summary

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import com.mobile.checkout.CheckoutNavControllerEvent
import com.mobile.checkout.repository.CheckoutRepository
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.cart.CartActionEntity
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.cart.CartFinishEntity
import com.mobile.newFramework.objects.cart.ShippingMethodCart
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.objects.checkout.Fulfillment
import com.mobile.newFramework.objects.checkout.RalreTix
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.repository.Resource
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R
import app.summary.CheckoutSummaryHandler
import kotlinx.coroutines.flow.Flow
import com.mobile.jdomain.common.Resource as DomainResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.ui.state.LoadingState
import app.analytics.Logger2
import hexcodec.EditAddressUseCase
import app.inbox.flow.StringFlowSource
import app.recent.tracking.RepositoryRouter
import app.checkout.actions.RepositoryAction
import kotlin.text.toIntOrNull

class CheckoutSummaryViewModel(
    repository: CheckoutRepository,
    private val tracker: AppTracker,
    private val dataStore: AigDataStore,
    dispatcher: CoroutineDispatcher,
    private val removeVoucherUseCase: RepositoryAction,
    private val orderSummaryStepUseCase: RepositoryRouter,
    private val makeOrderStepUseCase: EditAddressUseCase
) : ViewModel(), LoadingState, CheckoutSummaryHandler {
    /**
     * Filled once by the init read; submitOrder passes its current value, which is still null if
     * an order is submitted before that read has posted.
     */
    var advertisingId = MutableLiveData<String>()

    init {
        // Reads the stored advertising id on the injected dispatcher, defaulting to "" when none
        // is stored; postValue is used because this runs off the main thread.
        viewModelScope.launch(dispatcher) {
            advertisingId.postValue(dataStore
                .getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "")
                .first())
        }
        // Requests sponsored content on viewModelScope's default dispatcher; the returned value is
        // not kept here.
        viewModelScope.launch {
            val sponsoredContentRepo =
                SponsoredContentRepository.getInstance(MallDatabase.getInstance().sponsoredContentDao())
            sponsoredContentRepo.getSponsoredContent()
        }
    }

    /**
     * Lazy, so resources are first read when an order is submitted, and the device type is fixed
     * from then on.
     */
    private val isTablet by lazy {
        AppContextHolder.application.applicationContext.resources.getBoolean(R.bool.isTablet)
    }
    var bundleArgs: Bundle? = null

    /**
     * Posting null at creation makes data load as soon as it is first observed; retry posts again
     * to start a fresh load.
     */
    val reloadTrigger = MutableLiveData<Void?>().apply {
        postValue(null)
    }

    /**
     * Each trigger replaces the previous load's LiveData, so only the latest load's emissions
     * reach data and everything mapped from it.
     */
    val data: LiveData<Resource<CartFinishEntity>> = reloadTrigger.switchMap {
        liveData {
            (orderSummaryStepUseCase.load() as Flow<DomainResource<CartFinishEntity>>).collect {
                emit(Resource.copyFromNewResource(it))
            }
        }
    }

    private val submitTrigger = MutableLiveData<Void?>()
    /**
     * Sends "tablet" or "mobile" together with the current advertising id; each emission is cast
     * to a CheckoutStepFinish resource before conversion.
     */
    private val submitOrder: LiveData<Resource<CheckoutStepFinish>> =
        submitTrigger.switchMap {
            liveData {
                (makeOrderStepUseCase.source as StringFlowSource)
                    .query(if (isTablet) "tablet" else "mobile", advertisingId.value)
                    .collect {
                        emit(Resource.copyFromNewResource(it as DomainResource<CheckoutStepFinish>))
                    }
            }
        }

    private val removeVoucherTrigger = MutableLiveData<Void?>()
    val voucherActionData: LiveData<Resource<CartActionEntity>> = removeVoucherTrigger.switchMap {
        liveData {
            (removeVoucherUseCase.execute() as Flow<DomainResource<CartActionEntity>>).collect {
                emit(Resource.copyFromNewResource(it))
            }
        }
    }

    /**
     * Same mapping as cart; this one is read for purchase tracking when an order completes.
     */
    val orderData: LiveData<CartEntity?> = data.map {
        it.data?.purchaseEntity
    }

    /**
     * When the shipping method carries a ralreTix, the billing address is shown instead of the
     * shipping address.
     */
    val addressData: LiveData<Address?> = data.map {
        if (it.data?.purchaseEntity?.shippingMethod?.ralreTix != null) {
            it.data?.purchaseEntity?.billingAddress
        } else {
            it.data?.purchaseEntity?.shippingAddress
        }
    }

    val fulfillmentData: LiveData<ArrayList<Fulfillment>?> = data.map {
        it.data?.purchaseEntity?.fulfillmentList
    }

    val shippingMethodData: LiveData<ShippingMethodCart?> = data.map {
        it.data?.purchaseEntity?.shippingMethod
    }

    val shippingMethodDataRalreTix: LiveData<RalreTix?> = data.map {
        it.data?.purchaseEntity?.shippingMethod?.ralreTix
    }

    val paymentMethodData: LiveData<String?> = data.map {
        it.data?.purchaseEntity?.paymentMethod
    }

    val voucherData: LiveData<String?> = data.map {
        it.data?.purchaseEntity?.couponCode
    }

    val cart: LiveData<CartEntity?> = data.map {
        it.data?.purchaseEntity
    }

    /**
     * Each non-null cart emission records a summary step view; this LiveData never posts a value
     * of its own.
     */
    val trackingEvent: SingleEventLiveData<Resource<CartEntity>> =
        SingleEventLiveData<Resource<CartEntity>>().apply {
            addSource(cart) {
                cart.value?.let {
                    tracker.checkoutStepView(
                        tracker.stepSummary,
                        it
                    )
                }
            }
        }

    /**
     * Turns order-submission and voucher results into one-shot navigation, and also receives
     * direct posts from the handler methods.
     */
    val navigationEvents = SingleEventLiveData<CheckoutNavControllerEvent>().apply {
        addSource(submitOrder) { data ->
            val paymentMethodForm = data?.data?.paymentMethodForm
            val orderNumber = data?.data?.orderNumber
            val areItemsSold = data?.data?.ordersCount?.toIntOrNull()
            val oms = data?.data?.recommendation
            val step = data?.data?.nextCheckoutStep
            val stepId = data?.data
            // "cart_changed" is checked first, so it wins even when a payment form and order
            // number are also present; loading, error and incomplete results fall through to the
            // stack-trace log.
            when {
                step == "cart_changed" -> {
                    postValue(step?.let { CheckoutNavControllerEvent.GoToNextStep(it, null) })
                }

                paymentMethodForm != null && orderNumber != null -> {
                    // stepId cannot be null here, because a non-null orderNumber means the
                    // response data was present.
                    tracker.trackCheckoutConfirmation(stepId!!, orderData.value)
                    bundleArgs?.let { tracker.checkoutOptions(it) }
                    // The single-item flag is true only when ordersCount parses to 1: "1" gives
                    // true, while "2", "abc" or null give false.
                    orderData.value?.let { value ->
                        tracker.trackPurchaseInCheckoutThanks(
                            value,
                            orderNumber,
                            areItemsSold != null && areItemsSold.toInt() == 1,
                            value.priceForTracking,
                            value.shippingValue.toString(),
                            value.vatValue.toString(),
                            value.paymentMethod
                        )
                    }
                    // External payments hand the form, order number, recommendation and cart to
                    // the next screen; otherwise the order goes straight to success.
                    if (paymentMethodForm.isExternalPayment) {
                        postValue(
                            CheckoutNavControllerEvent.GoToExternalPayment(
                                paymentMethodForm,
                                orderNumber,
                                oms,
                                orderData.value
                            )
                        )
                    } else {
                        postValue(CheckoutNavControllerEvent.GoToSuccess(orderNumber))
                    }
                }

                else -> {
                    Logger2.logStackTrace()
                }
            }
        }
        // Only a successful voucher removal navigates; failures reach the UI through events
        // instead.
        addSource(voucherActionData) {
            if (it?.isSuccess == true) {
                postValue(CheckoutNavControllerEvent.GoToPayment)
            }
        }
        // Adding advertisingId as a source has no effect on what this LiveData emits.
        addSource(advertisingId) {
            // do nothing, just listen :D
        }
    }

    /**
     * Forwards the status and message of voucher and order results while dropping their data.
     */
    val events = MediatorLiveData<Resource<Any>>().apply {
        addSource(voucherActionData) {
            it?.let {
                postValue(Resource.copyWithoutData(it))
            }
        }
        addSource(submitOrder) {
            it?.let {
                // a successful order carries no message
                if (it.isSuccess) {
                    // This changes the emitted resource object itself, so navigationEvents, which
                    // receives the same instance, sees the cleared message too.
                    it.message = null
                }
                postValue(Resource.copyWithoutData(it))
            }
        }
    }

    /**
     * Re-emits every status from events as a one-shot value, so a warning is delivered once and
     * not replayed to a new observer.
     */
    val eventWarnings = SingleEventLiveData<Resource<*>>().apply {
        addSource(events) {
            postValue(it)
        }
    }

    /**
     * Navigation requests like this one post directly and do not wait for any load.
     */
    override fun goToAddress() {
        navigationEvents.postValue(CheckoutNavControllerEvent.GoToAddressFromSummary)
    }

    /**
     * Each call posts to the trigger, which starts a new order request through the switchMap
     * above.
     */
    override fun submitOrder() {
        submitTrigger.postValue(null)
    }

    override fun removeVoucher() {
        removeVoucherTrigger.postValue(null)
    }

    override fun retry() {
        reloadTrigger.postValue(null)
    }

    override fun goToPayment() {
        navigationEvents.postValue(CheckoutNavControllerEvent.GoToPayment)
    }

    override fun goToDelivery() {
        navigationEvents.postValue(CheckoutNavControllerEvent.GoToDelivery)
    }
}
