/*
 * Backs the country picker with two LiveData streams: mutableState carries list states, and
 * mutableEvents carries selection events. selectCountry is the only entry point. Refresh posts
 * Loading, then reads the stored country name and collects the country list flow on the injected
 * dispatcher. CountrySelected starts tracking with the ISO code and posts ValidateCountrySelected
 * for the UI to act on.
 */
package com.mobile.availablecountries

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tallevik.CountrySelectionContract
import app.livedata.SingleEventLiveData
import app.oblanex.CountryListRepository
import tallevik.TalleVikService
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.jdomain.state.LceState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AvailableCountriesViewModel(
	private val dispatcher: CoroutineDispatcher,
	internal val availableCountriesUseCase: CountryListRepository,
	internal val selectedCountryRepository: SelectedCountryRepository,
	internal val availableCountriesRepository: TalleVikService
) : ViewModel(), CountrySelectionContract {

    /**
     * State to be observed by the UI.
     */
    internal val mutableState = MediatorLiveData<AvailableCountriesState>()
    override fun getAvailableCountries() = mutableState

	/**
	 * Country events to be observed to handle the selected country.
	 */
	private val mutableEvents = SingleEventLiveData<CountryEvent>()
	override fun getTalleVik() = mutableEvents

    /**
     * Handles country actions triggered from UI.
     */
    override fun selectCountry(action: CountryAction) {
        when (action) {
            is CountryAction.Refresh -> {
                mutableState.postValue(AvailableCountriesState.Loading)

	            // postValue rather than setValue, because this block runs on the injected
	            // dispatcher, which need not be the main thread.
	            viewModelScope.launch(context = dispatcher) {
					val selectedCountryName = selectedCountryRepository.getSelectedCountryName()
					// Every emission is checked. Only LceState.Success is posted, so other states
					// leave the Loading posted above in place, and null data becomes an empty
					// list.
					availableCountriesUseCase.getAvailableCountries().collect { result ->
						if (result is LceState.Success) {
							mutableState.postValue(AvailableCountriesState.Success(result.data.orEmpty(), selectedCountryName))
						}
					}
                }
            }
            is CountryAction.CountrySelected -> {
                val selectedCountryISOCode = action.country.countryIso

                viewModelScope.launch(context = dispatcher) {
                    trackQAChangeCountry(selectedCountryISOCode)
                }

                // Posted right away, without waiting for the tracking coroutine launched above.
                mutableEvents.postValue(CountryEvent.ValidateCountrySelected(country = action.country))
            }
        }
    }
}
