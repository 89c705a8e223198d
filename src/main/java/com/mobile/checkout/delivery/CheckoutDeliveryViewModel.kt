/*
 * Runs the delivery step of checkout. Posting to refreshTrigger loads the multi-step shipping data
 * from a Flow into one LiveData, and the options, address, fulfillments, cart and order summary
 * are all mapped from it. The selected option is an index that is set to the server default on
 * each successful load. The order summary is a copy whose shipping fee and total are rewritten
 * when that index changes. Posting to nextStepTrigger submits the chosen option, and its result
 * feeds the warnings and navigation events. The helper getters read the latest loaded value, so
 * they return null until a load has emitted data.
 */
package com.mobile.checkout.delivery

import android.os.Bundle
import android.os.Parcel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.oblanex.ClosedOrdersUseCase
import app.checkout.listeners.NavigationCallbacks
import app.livedata.SingleEventLiveData
import app.recent.tracking.CheckoutRepositoryHolder
import kotlinx.coroutines.flow.Flow
import com.mobile.jdomain.common.Resource as DomainResource
import com.mobile.checkout.CheckoutNavControllerEvent
import com.mobile.checkout.repository.CheckoutRepository
import com.mobile.jdomain.repository.shipping.ShippingRepository
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.checkout.Delivery
import com.mobile.newFramework.objects.checkout.DeliveryAddress
import com.mobile.newFramework.objects.checkout.DeliveryOption
import com.mobile.newFramework.objects.checkout.Fulfillment
import com.mobile.newFramework.objects.checkout.MultiStepShipping
import com.mobile.newFramework.objects.checkout.PackageConsolidation
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.newFramework.objects.product.CustomsFee
import com.mobile.repository.Resource
import com.mobile.tracking.gtm.AppTracker
import app.ui.state.LoadingState

/**
 * The load result is cast to Flow, and setShippingStepUseCase.repository is cast to
 * ShippingRepository; either cast throws ClassCastException if the runtime type differs.
 */
class CheckoutDeliveryViewModel(repository: CheckoutRepository,
                                val appTracker: AppTracker,
                                val getStepShippingUseCase: CheckoutRepositoryHolder,
                                val setShippingStepUseCase: ClosedOrdersUseCase) : ViewModel(), LoadingState, NavigationCallbacks {

    /**
     * Posting at construction makes the switchMap below fire once, so the first load starts with
     * no caller; retry posts again to reload.
     */
    val refreshTrigger = MutableLiveData<Void>().apply { postValue(null) }

    /**
     * Each refresh swaps in a new liveData block that collects the domain flow and converts every
     * emission, so loading, success and error states all pass through in order.
     */
    val shippingResource: LiveData<Resource<MultiStepShipping>> = refreshTrigger.switchMap {
        liveData {
            (getStepShippingUseCase.load() as Flow<DomainResource<MultiStepShipping>>).collect {
                emit(Resource.copyFromNewResource(it))
            }
        }
    }

    /**
     * This and the other mapped values re-emit on every shipping emission; a state without data
     * maps to null.
     */
    val deliveryOptionsData: LiveData<List<DeliveryOption>?> = shippingResource.map { resource ->
        resource.data?.deliveryEntity?.delivery?.deliveryOptions
    }

    val packageConsolidationData: LiveData<PackageConsolidation?> = shippingResource.map { resource ->
        resource.data?.deliveryEntity?.packageConsolidation
    }

    val fulfillmentData: LiveData<List<Fulfillment?>?> = shippingResource.map { resource ->
        resource.data?.orderSummary?.fulfillmentList
    }

    val addressData: LiveData<DeliveryAddress?> = shippingResource.map { resource ->
        resource.data?.deliveryEntity?.address
    }

    val nextStepTrigger = MutableLiveData<Void>()

    /**
     * With no selected option id this returns null, so the switchMap has no source and nothing is
     * emitted for this trigger.
     */
    val nextStepResult: LiveData<Resource<CheckoutStepObject>?> = nextStepTrigger.switchMap {
        val deliveryOption = getCurrentDeliveryOption()?.id ?: return@switchMap null

        // An isRalreTix option whose matching entry has no ralreTix id is not submitted: onRefresh
        // may open pick-up stations, and an empty MutableLiveData that never emits is returned.
        if (getCurrentDeliveryOption()?.isRalreTix == true) {
            if (getRalreTixId() == null) {
                onRefresh()
                return@switchMap MutableLiveData()
            }
        }

        // Tracking runs once per submit, before the request; a null total or fee becomes the text
        // "null" through toString.
        appTracker.trackCheckoutShipping(orderSummary.value?.total.toString(), getCurrentDeliveryOption()?.name, getCurrentDeliveryOption()?.shippingFee.toString())
        appTracker.setCheckoutStep(appTracker.stepDelivery, getCurrentDeliveryOption()?.name)

        liveData {
            // If the consolidation default has not been posted yet, packages are not consolidated.
            val consolidatePackages = packageConsolidationDefault.value ?: false

            val ralreTixId = getRalreTixId()
            (setShippingStepUseCase.repository as ShippingRepository).setMultiStepShipping(deliveryOption, ralreTixId, consolidatePackages).collect {
                emit(Resource.copyFromNewResource(it))
            }
        }
    }

    val cartData: LiveData<CartEntity?> = shippingResource.map { resource ->
        resource.data?.orderSummary
    }

    /**
     * Each non-null cart emission sends one step-view event for the delivery step.
     */
    val trackingEvents = SingleEventLiveData<CartEntity?>().apply {
        addSource(cartData) {
            cartData.value?.let {
                appTracker.checkoutStepView(appTracker.stepDelivery, it)
            }
        }
    }

    /**
     * Every non-null step result is forwarded whatever its status, so observers must check success
     * or error themselves.
     */
    val eventWarnings = SingleEventLiveData<Resource<*>>().apply {
        addSource(nextStepResult) {
            it?.let {
                postValue(it)
            }
        }
    }

    val navigationEvents: SingleEventLiveData<CheckoutNavControllerEvent> = SingleEventLiveData<CheckoutNavControllerEvent>().apply {
        addSource(nextStepResult) { resource ->
            val getData = resource?.data
            // After a successful submit of an option that is not isRalreTix, the ralreTix of the
            // first isRalreTix option is cleared, so a later submit of that option goes through
            // onRefresh again.
            if (resource?.isSuccess == true && getCurrentDeliveryOption()?.isRalreTix == false) {
                getDeliveryOptions()?.let { deliveryOptions ->

                    deliveryOptions.indexOfFirst { deliveryOption ->
                        deliveryOption == deliveryOptions.firstOrNull { it.isRalreTix }
                    }.takeIf { it != -1 }?.let { indexRalreTix ->
                        getDeliveryOptions()?.get(indexRalreTix)?.ralreTix = null
                    }
                }
            }
            // Navigation depends only on nextCheckoutStep being present, not on isSuccess.
            getData?.nextCheckoutStep?.let { nextCheckoutNavigationStep ->
                val bundle = Bundle()
                // The shipping keys are added only when a current option id exists; otherwise the
                // bundle is empty.
                getCurrentDeliveryOption()?.id?.let { shippingSelected ->
                    bundle.putString("shipping_selected", shippingSelected)
                    var shippingAvailable = ""
                    deliveryOptionsData.value?.let { deliveryOptions ->
                        if(deliveryOptions.isNotEmpty()){
                            // The ids are joined with "##": options with ids a, b and c give
                            // "a##b##c", and an empty list gives "".
                            deliveryOptions.forEachIndexed { index, deliveryOption ->
                                if(index != 0) shippingAvailable = "$shippingAvailable##"
                                shippingAvailable += deliveryOption.id
                            }
                        }
                    }
                    bundle.putString("shipping_available", shippingAvailable)
                }
                postValue(CheckoutNavControllerEvent.GoToNextStep(nextCheckoutNavigationStep, bundle))
            }
        }
    }

    /**
     * Each successful load resets the index to the server's defaultOption, which may be null.
     * postValue is applied later on the main thread, so until then getCurrentDeliveryOption still
     * uses the old index or 0.
     */
    val currentDeliveryOptionIndex = MediatorLiveData<Int?>().apply {
        addSource(shippingResource) { mResource ->
            mResource?.let {
                if (it.isSuccess) {
                    val delivery = getDelivery()
                    postValue(delivery?.defaultOption)
                }
            }
        }
    }

    val selectedDeliveryOption: MediatorLiveData<DeliveryOption> = MediatorLiveData<DeliveryOption>().apply {
        addSource(currentDeliveryOptionIndex) {
            postValue(getCurrentDeliveryOption())
        }
    }

    /**
     * Each fulfillment is paired with the lead time at the same position in the current option's
     * packageInfo. With three fulfillments and two entries, the third pair gets "".
     */
    val selectedDeliveryOptionLeadTime = MediatorLiveData<List<Pair<Fulfillment?, String>>>().apply {
        addSource(currentDeliveryOptionIndex) {
            val items = ArrayList<Pair<Fulfillment?, String>>()
            val orderFulfillments = shippingResource.value?.data?.orderSummary?.fulfillmentList

            orderFulfillments?.forEachIndexed { index, fulfillment ->
                val packageInfo = getCurrentDeliveryOption()?.packageInfo
                val leadTime = packageInfo?.getOrNull(index) ?: ""
                items.add(fulfillment to leadTime)
            }
            postValue(items)
        }
    }

    /**
     * Only the first successful load sets this default; the source is then removed, so later
     * reloads leave the value as it is.
     */
    val packageConsolidationDefault = MediatorLiveData<Boolean?>().apply {
        addSource(shippingResource) { resource ->
            if (resource?.isSuccess == true) {
                val packConsDefault = resource.data?.deliveryEntity?.packageConsolidation
                postValue(packConsDefault?.defaultValue)
                removeSource(shippingResource)
            }
        }
    }

    /**
     * The summary is copied by writing it to a Parcel and reading it back, so the fee and total
     * edits below do not change the object held in shippingResource.
     */
    val orderSummary: MediatorLiveData<CartEntity?> = MediatorLiveData<CartEntity?>().apply {
        addSource(shippingResource) { resource ->
            // Deep copy through a Parcel
            val summaryCopy = resource?.data?.orderSummary?.let { summary ->
                val parcel: Parcel = Parcel.obtain()
                try {
                    summary.writeToParcel(parcel, 0)
                    parcel.setDataPosition(0)
                    CartEntity.CREATOR.createFromParcel(parcel)
                } finally {
                    // The parcel is recycled even if createFromParcel throws.
                    parcel.recycle()
                }
            }
            summaryCopy?.let {
                it.shippingValue = getCurrentDeliveryOption()?.shippingFee ?: 0.0
                getCurrentDeliveryOption()?.let { option ->
                    val grandTotal = option.grandTotal
                    // A grandTotal of 0 or less keeps the total taken from the copied summary.
                    if (grandTotal > 0.0) {
                        it.total = grandTotal
                    }
                }
            }
            postValue(summaryCopy)
        }
        // On an index change the already posted copy is edited in place, and sumCostsValue is set
        // to the new shipping fee.
        addSource(currentDeliveryOptionIndex) {
            value?.let { summary ->
                summary.shippingValue = getCurrentDeliveryOption()?.shippingFee ?: 0.0
                summary.sumCostsValue = summary.shippingValue
                getCurrentDeliveryOption()?.let { option ->
                    val grandTotal = option.grandTotal
                    // For example, with grandTotal 0 and a loaded total of 100, the total goes
                    // back to 100, the loaded value without earlier overrides.
                    summary.total = if (grandTotal > 0.0) {
                        grandTotal
                    } else {
                        shippingResource.value?.data?.orderSummary?.total ?: 0.0
                    }
                }
                postValue(summary)
            }
        }
    }

    /**
     * A null fee posts nothing, so the previous option's fee stays visible.
     */
    val customsFee = MediatorLiveData<CustomsFee>().apply {
        addSource(selectedDeliveryOption) { option ->
            option?.customsFee?.let {
                postValue(it)
            }
        }
    }

    override fun onProceed() {
        navigationEvents.postValue(CheckoutNavControllerEvent.GoToAddresses)
    }

    override fun onClose() {
        // Closing submits the delivery step through nextStepTrigger rather than leaving the screen
        // directly.
        nextStepTrigger.postValue(null)
    }

    override fun retry() {
        refreshTrigger.postValue(null)
    }

    override fun openLink(link: String?) {
        link?.let {
            navigationEvents.postValue(CheckoutNavControllerEvent.GoToMap(link))
        }
    }

    /**
     * Pick-up stations open only when the address has both a city code and name and both a region
     * code and name; otherwise nothing happens.
     */
    override fun onRefresh() {
        val cityId = shippingResource.value?.data?.deliveryEntity?.address?.cityCode
        val cityName = shippingResource.value?.data?.deliveryEntity?.address?.city

        val city = if (cityId != null && cityName != null) {
            City(cityId, cityName)
        } else null

        val regionId = shippingResource.value?.data?.deliveryEntity?.address?.regionCode
        val regionName = shippingResource.value?.data?.deliveryEntity?.address?.region

        val region =  if (regionId != null && regionName != null) {
            Region(regionId, regionName)
        } else null

        if (city != null && region != null){
            navigationEvents.postValue(CheckoutNavControllerEvent.GoToPickUpStations(city, region))
        }
    }

    fun getDelivery(): Delivery? {
        return shippingResource.value?.data?.deliveryEntity?.delivery
    }

    /**
     * The option with the current option's id is looked up in the list, and its ralreTix id is
     * returned, or null if either is missing.
     */
    private fun getRalreTixId(): String? {
        return getDeliveryOptions()?.find { deliveryOption ->
            deliveryOption.id == getCurrentDeliveryOption()?.id
        }?.ralreTix?.id
    }

    fun getDeliveryOptions(): ArrayList<DeliveryOption>? {
        return getDelivery()?.deliveryOptions
    }

    fun getCurrentDeliveryOption(): DeliveryOption? {
        // A null index falls back to 0; get throws IndexOutOfBoundsException if the index is
        // outside the option list.
        return getDeliveryOptions()?.get(currentDeliveryOptionIndex.value ?: 0)
    }

}
