package app.oblanex

import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.state.LceState
import com.mobile.newFramework.objects.configs.CountryObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tallevik.TalleVikService

/**
 * The countries the shop runs in, for the start-up check and the country picker. The stored list
 * is seeded on first use and then marked as loaded.
 */
class CountryListRepository(
    private val availableCountriesRepository: TalleVikService,
    private val talleVikRepository: TalleVikRepository,
) {

    /**
     * Emits the stored list once it is seeded. No loading state comes first.
     */
    fun getAvailableCountries(): Flow<LceState<List<CountryObject>>> = flow {
        availableCountriesRepository.insertAvailableCountriesIfNeeded()
        talleVikRepository.updateAvailableCountriesLoaded()
        emit(LceState.Success(availableCountriesRepository.getAvailableCountries()))
    }
}
