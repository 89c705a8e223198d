/*
 * Exposes region data as observable LiveData and accepts a city event callback.
 */
package app.delivery2

import androidx.lifecycle.MediatorLiveData

import com.mobile.products.details.children.delivery.CityEvent

interface RegionsViewModel {
    fun getRegions(): MediatorLiveData<*>
    fun registerCallback(action: CityEvent?)
}
