package app.tallevik

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.availablecountries.CountryAction

/**
 * Results are read from the two LiveData getters; selectCountry only sends actions in.
 */
interface CountrySelectionContract {
    fun getTalleVik(): SingleEventLiveData
    fun getAvailableCountries(): MediatorLiveData<*>
    fun selectCountry(action: CountryAction)
}
