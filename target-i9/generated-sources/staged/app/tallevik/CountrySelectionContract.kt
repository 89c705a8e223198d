package app.tallevik

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.availablecountries.AvailableCountriesState
import com.mobile.availablecountries.CountryAction
import com.mobile.availablecountries.CountryEvent

/**
 * Results are read from the two LiveData getters; selectCountry only sends actions in.
 */
interface CountrySelectionContract {
    fun getTalleVik(): SingleEventLiveData<CountryEvent>
    fun getAvailableCountries(): MediatorLiveData<AvailableCountriesState>
    fun selectCountry(action: CountryAction)
}
