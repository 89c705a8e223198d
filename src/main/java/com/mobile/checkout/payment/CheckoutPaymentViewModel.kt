/*
 * Runs the checkout payment step. Posting to refreshTrigger loads the step from the repository
 * into paymentResource, and the form, order summary, next-step flag and tracking are all derived
 * from that. The interface callbacks start other flows: showErrorMessage adds a voucher,
 * showSuccessMessage removes one, and updateFormValues submits the chosen payment. Voucher results
 * patch the summary of the loaded payment data and may reload the step. Submission results drive
 * navigation and the event streams. The shared state is advertisingId, which add-voucher reads;
 * paymentCode, which updateFormValues sets before submitting; and bundle, which every navigation
 * reuses.
 */
package com.mobile.checkout.payment

import android.content.ContentValues
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.mobile.checkout.CheckoutNavControllerEvent
import com.mobile.checkout.repository.CheckoutRepository
import com.mobile.newFramework.forms.FormField
import com.mobile.newFramework.forms.FormInputType
import com.mobile.newFramework.objects.cart.CartActionEntity
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.checkout.MultiStepPayment
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.repository.Resource
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.checkout.nav.PaymentCallbacks
import app.checkout.actions.RepositoryAction as RemoveVoucherUseCase
import livechat.LiveChatLauncher as AddVoucherUseCase
import kotlinx.coroutines.flow.Flow
import app.ui.state.LoadingState
import app.ui.observers.EditAddressView
import app.vouchers.VoucherSource
import kotlin.coroutines.CoroutineContext

class CheckoutPaymentViewModel constructor(
    private val repository: CheckoutRepository,
    private val appTracker: AppTracker,
    private val aigDataStore: AigDataStore,
    private val addVoucherUseCase: AddVoucherUseCase,
    private val removeVoucherUseCase: RemoveVoucherUseCase
) : ViewModel(), EditAddressView, LoadingState, PaymentCallbacks, CoroutineScope {
    /**
     * Both launch and async in this class run on this IO scope, which is why values are set with
     * postValue and never with setValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Stays at its initial value until the init coroutine has read the stored id, so a voucher
     * added before then is sent with that initial value.
     */
    private var advertisingId = ""

    val loading = MutableLiveData(false)
    init {
        // first() reads a single current value from the DataStore flow and then stops collecting.
        launch {
            advertisingId = fetchAdvIdAsync().await()
            loading.postValue(true)
        }
    }

    private fun fetchAdvIdAsync() = async {
        aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
    }

    /**
     * Each posted code makes switchMap start a new liveData block that collects addVoucher for
     * that code.
     */
    private val voucherCode: MutableLiveData<String> = MutableLiveData()
    private val addVoucherResult = voucherCode.switchMap {
        liveData {
            (addVoucherUseCase.dependency as VoucherSource).addVoucher(it, advertisingId).collect {
                emit(it)
            }
        }
    }
    /**
     * Emits only on success. A returned cart total equal to zero, for example 0, also reloads the
     * step, while a total of 12.5 only emits Unit.
     */
    val voucherAdded = SingleEventLiveData<Unit>().apply {
        addSource(addVoucherResult) {
            if (it?.isSuccess() == true) {
                it.data?.let { action ->
                    // A fully covered cart needs the payment step reloaded
                    if (action.cart.total.compareTo(0) == 0) {
                        refreshTrigger.postValue(null)
                    }
                }
                postValue(Unit)
            }
        }
    }
    /**
     * Carries no value: posting null is enough to make switchMap run the remove flow again.
     */
    private val voucherRemoveTrigger: MutableLiveData<Void> = MutableLiveData()
    private val removeVoucherResult = voucherRemoveTrigger.switchMap {
        liveData {
            @Suppress("UNCHECKED_CAST")
            (removeVoucherUseCase.execute() as Flow<com.mobile.jdomain.common.Resource<CartActionEntity>>).collect {
                emit(it)
            }
        }
    }
    /**
     * Reloads only when total > 0.0, for example 5.0. A total of 0.0 skips the reload but still
     * emits Unit.
     */
    val voucherRemoved = SingleEventLiveData<Unit>().apply {
        addSource(removeVoucherResult) {
            if (it?.isSuccess() == true) {
                it.data?.let { action ->
                    // Something is left to pay again, so reload the payment step
                    if (action.cart.total > 0.0) {
                        refreshTrigger.postValue(null)
                    }
                }
                postValue(Unit)
            }
        }
    }

    /**
     * Form state kept for the UI; dynamicFormStateResult hands it back out after each event.
     */
    val dynamicFormState = MutableLiveData<Bundle>()

    /**
     * Each post, including the one in init, reloads the step through switchMap, but only once
     * paymentResource has an active observer.
     */
    val refreshTrigger: MutableLiveData<Void> = MutableLiveData()
    val paymentResource = MediatorLiveData<Resource<MultiStepPayment>>()

    /**
     * Init blocks and initializers run in textual order, so refreshTrigger and both voucher
     * results already exist here.
     */
    init {
        refreshTrigger.postValue(null)
        val paymentResult: LiveData<Resource<MultiStepPayment>> = refreshTrigger.switchMap {
            repository.stepPayment()
        }
        // Payment step data from the repository
        paymentResource.addSource(paymentResult) {
            loading.postValue(false)
            paymentResource.postValue(it)
        }

        /**
         * Voucher changes update the order summary of the current payment data
         */
        paymentResource.addSource(addVoucherResult) {
            applyOrderSummary(paymentResource, Resource.fromDomain(it))
        }
        paymentResource.addSource(removeVoucherResult) {
            applyOrderSummary(paymentResource, Resource.fromDomain(it))
        }
    }

    /**
     * Mapping also has a side effect: whenever the loaded form has fields, it reports their
     * payment codes to the tracker.
     */
    val formData = paymentResource.map {
        val formFields = it?.data?.form?.fields
        if (formFields?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putString("payment_available", formFields.joinPaymentCodes())
            appTracker.checkoutOptions(bundle)
        }
        it?.data?.form
    }
    // Disable next step when the first form field is an error message
    val disableNextStep = paymentResource.map {
        // A loading resource always gives false. Otherwise the result is true only when the first
        // field is an errorMessage, and an empty field list gives false.
        if (it.isLoading()){ // Don't do this when we're loading
           false
        }
        else {
            it.data?.form?.fields?.firstOrNull()?.inputType == FormInputType.errorMessage
        }
    }

    val orderSummary = paymentResource.map {
        it?.data?.orderSummary
    }

    private var paymentCode: String? = null
    private val nextStepTrigger: MutableLiveData<ContentValues> = MutableLiveData()
    /**
     * Calls setStepPayment only once form data has loaded; otherwise, or when the call returns
     * null, an empty LiveData is used and nothing is emitted.
     */
    private val nextStepResult = nextStepTrigger.switchMap { values ->
        (if (formData.value != null) repository.setStepPayment(values) else null) ?: MutableLiveData()
    }

    private val cart = paymentResource.map {
        it?.data?.orderSummary
    }
    /**
     * Uses cart only to report a payment step view with the current summary each time it changes.
     */
    val cartResource = SingleEventLiveData<Resource<CartEntity>>().apply {
        addSource(cart) {
            cart.value?.let {
                appTracker.checkoutStepView(appTracker.stepPayment, it)
            }
        }
    }

    /**
     * Merges the voucher results, converted from the domain type, with submission results copied
     * without their data.
     */
    val events = MediatorLiveData<Resource<Any>>().apply {
        addSource(addVoucherResult) {
            if (it != null) postValue(Resource.fromDomain(it))
        }
        addSource(removeVoucherResult) {
            if (it != null) postValue(Resource.fromDomain(it))
        }
        addSource(nextStepResult) {
            if (it != null) postValue(Resource.copyWithoutData(it))
        }
    }

    /**
     * Re-exposes the saved form state after each event. When none is saved it returns null, which
     * switchMap treats as having no source.
     */
    val dynamicFormStateResult = events.switchMap {
        if (it != null && dynamicFormState.value != null) {
            dynamicFormState
        } else {
            null
        }
    }

    val eventWarnings = SingleEventLiveData<Resource<*>>().apply {
        addSource(events) {
            if (it != null) {
                // An error that has extras gets them copied into its headers before the data-free
                // copy is posted; this changes the event object itself.
                if (it.status == Resource.Status.ERROR &&
                        !it.extras.isNullOrEmpty()) {
                    it.headers = it.extras
                }
                postValue(Resource.copyWithoutData(it))
            }
        }
    }

    /**
     * Reused across navigations, so keys from an earlier submission stay in it.
     */
    var bundle: Bundle? = null
    val navigationEvents = SingleEventLiveData<CheckoutNavControllerEvent>().apply {
        addSource(nextStepResult) {
            // Navigates only when the result names a next step. The payment keys are added only if
            // updateFormValues has stored a provider code.
            it?.data?.nextCheckoutStep?.let { step ->
                bundle = bundle ?: Bundle()
                paymentCode?.let {
                    bundle?.putString("payment_selected", it)
                    bundle?.putString("payment_available", formData.value?.fields.joinPaymentCodes())
                }
                postValue(CheckoutNavControllerEvent.GoToNextStep(step, bundle))
            }
        }
    }

    // From interface -----

    override fun updateFormValues(contentValues: ContentValues) {
        // paymentCode is stored before the trigger is posted so that the navigation observer can
        // read it.
        paymentCode = contentValues.getAsString("provider_code")
        appTracker.trackCheckoutPayment(contentValues.getAsString("provider_code"))
        appTracker.setCheckoutStep(appTracker.stepPayment, contentValues.getAsString("provider_code"))
        nextStepTrigger.postValue(contentValues)
    }

    override fun retry() {
        refreshTrigger.postValue(null)
    }

    override fun showSuccessMessage() {
        voucherRemoveTrigger.postValue(null)
    }

    override fun showErrorMessage(code: String) {
        voucherCode.postValue(code)
    }
    // end From interface ---

    companion object {
        /**
         * Joins codes only when there is exactly one field. For example, options A, B and C give
         * "A##B##C", while two fields give an empty string.
         */
        private fun List<FormField>?.joinPaymentCodes(): String {
            var text = ""
            if (!isNullOrEmpty()) {
                if (this?.size == 1) {
                    this[0].paymentOptions?.forEachIndexed { index, data ->
                        if (index != 0) text += "##"
                        text += data.code
                    }
                }
            }

            return text
        }

        /**
         * Does nothing unless the resource succeeded and a current value exists. It sets
         * orderSummary on the held object and reposts that same object so that observers see the
         * change.
         */
        private fun applyOrderSummary(
            data: MediatorLiveData<Resource<MultiStepPayment>>,
            resource: Resource<*>
        ) {
            if (resource.isSuccess()) {
                (resource.data as CartActionEntity?)?.let { cartEntity ->
                    cartEntity.cart?.let { cartEntity ->
                        data.value?.also {
                            it.data?.orderSummary = cartEntity
                            data.postValue(it)
                        }
                    }
                }
            }
        }
    }
}
