/*
 * Drives pickup station selection in checkout: choosing a city loads its pickup stations, and
 * posting a station id saves it together with the current region and city. cityId mirrors city
 * through a mediator. pickupStations and checkoutStep each restart their repository flow whenever
 * their input changes, and checkoutStepEvent turns a successful save into a one-off event. City
 * and region survive recreation through saveState and restoreState.
 */
package com.mobile.view.checkout.selectpickupstation.ralretix

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.mobile.jdomain.common.Resource as DomainResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.analytics.StringUtils
import app.livedata.SingleEventLiveData
import app.repository.wrappers.RepositoryWrapper
import app.viewmodel.StateRestorable
import productflow.ProductFlowApi
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.repository.Resource
import hexcodec.CheckoutSummaryUseCase
import app.ui.state.LoadingState

/**
 * Both use cases are used only for their repository, which is cast to ProductFlowApi.
 */
class SelectRalreTixViewModel(
    private val getPickupStationsUseCase: CheckoutSummaryUseCase,
    private val setPickupStationsUseCase: RepositoryWrapper
) : ViewModel(), LoadingState, StateRestorable {

    /**
     * Posting a station id here starts a save through checkoutStep.
     */
    val ralreTixId = MutableLiveData<String>()
    val city = MutableLiveData<City>()
    val region = MutableLiveData<Region>()
    /**
     * Fed only from city in init, and posted again by retry.
     */
    val cityId = MediatorLiveData<String>()
    val checkoutStepEvent = SingleEventLiveData<String>()

    /**
     * Each new city id drops the previous fetch, and every flow emission is converted from the
     * domain Resource into the repository Resource.
     */
    val pickupStations: LiveData<Resource<PickupStationsEntity>> = cityId.switchMap { cityId ->
        liveData {
            (getPickupStationsUseCase.repository as ProductFlowApi).fetchById(cityId).collect { resource ->
                emit(Resource.copyFromNewResource(resource as DomainResource<PickupStationsEntity>))
            }
        }
    }

    /**
     * The current region and city values are read when a station id arrives, so set them before
     * posting ralreTixId. A new id cancels the previous save.
     */
    val checkoutStep: LiveData<Resource<CheckoutStepObject>> = ralreTixId.switchMap { stationId ->
        liveData {
            (setPickupStationsUseCase.repository as ProductFlowApi)
                .searchWithFilters(region.value?.id.orEmpty(), city.value?.id.orEmpty(), stationId)
                .collect { emit(Resource.copyFromNewResource(it as DomainResource<CheckoutStepObject>)) }
        }
    }

    init {
        // Keeps cityId in step with city, so choosing or restoring a city triggers a station load.
        cityId.addSource(city) {
            cityId.postValue(it?.id)
        }
        // Only successful results post an event: "cart_changed" is forwarded as is, any other
        // success posts an empty string, and loading or error states post nothing.
        checkoutStepEvent.addSource(checkoutStep) { resource ->
            if (resource?.isSuccess() == true) {
                val nextCheckoutStep = resource.data?.nextCheckoutStep
                if (resource.data != null && StringUtils.isNotNullOrEmpty(nextCheckoutStep) &&
                    nextCheckoutStep == "cart_changed"
                ) {
                    checkoutStepEvent.postValue(nextCheckoutStep)
                } else {
                    checkoutStepEvent.postValue("")
                }
            }
        }
    }

    /**
     * The keys match saveState; postValue applies the restored values later on the main thread,
     * not at once.
     */
    override fun restoreState(state: Bundle) {
        state.getParcelable<City>("city")?.let {
            city.postValue(it)
        }
        state.getParcelable<Region>("region")?.let {
            region.postValue(it)
        }
    }

    /**
     * Re-emits the current city id so the pickup stations are loaded again
     */
    override fun retry() {
        // switchMap starts a new fetch on every posted value, even when the id is unchanged.
        cityId.postValue(city.value?.id)
    }

    /**
     * A null city or region is left out of the bundle, so restoreState then skips it.
     */
    fun saveState(outState: Bundle) {
        city.value?.let {
            outState.putParcelable("city", it)
        }
        region.value?.let {
            outState.putParcelable("region", it)
        }
    }
}
