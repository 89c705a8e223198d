/*
 * Builds AvailableCountriesViewModel for ViewModelProvider. It wires in the IO dispatcher, a
 * country list repository, and the selected-country and available-country repositories, all built
 * over the shared MallDatabase instance. Requests for any other class throw.
 */
package app.tallevik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mobile.availablecountries.AvailableCountriesViewModel
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.tallevik.availablecountries.AvailableCountriesRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import app.oblanex.CountryListRepository
import kotlinx.coroutines.Dispatchers

class AvailableCountriesViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(AvailableCountriesViewModel::class.java)) {
            AvailableCountriesViewModel(
                Dispatchers.IO,
                CountryListRepository(
                    AvailableCountriesRepository.getInstance(
                        MallDatabase.getInstance().availableCountryDao()
                    ),
                    TalleVikRepository.create(
                        MallDatabase.getInstance().talleVikDao(),
                        CountryConfigsRemoteDataSource()
                    )
                ),
                SelectedCountryRepository.getInstance(),
                AvailableCountriesRepository.getInstance(
                    MallDatabase.getInstance().availableCountryDao()
                )
            ) as T
        } else {
            // The unchecked cast above holds only because this branch confirmed the type.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

    companion object {
        /**
         * Because of Volatile, a write to instance on one thread is seen by reads on other
         * threads.
         */
        @Volatile
        @JvmField
        var instance: ViewModelProvider.NewInstanceFactory? = null
    }
}
