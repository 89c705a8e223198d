package modules

import androidx.lifecycle.ViewModel
import checkout.GetCheckoutPickupStationsUseCase
import com.mobile.jcheckout.ralreTix.JCheckoutRalreTixViewModel
import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl
import com.mobile.remote.datasource.request.jcheckout.ralreTix.CheckoutRalreTixRemoteDataSource
import di.AppComponent
import hexcodec.GetCheckoutCitiesUseCase
import hexcodec.RepositoryHolder
import javax.inject.Provider
import livechat.LiveChatLauncher

/**
 * Builds the checkout pickup-station screen's view model from the app component; one pickup-station
 * repository serves the regions, cities and stations lookups and the choice. Each get() builds a
 * new graph.
 */
class RalreTixModule(private val appComponent: AppComponent) {

    val viewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel {
            val repository = CheckoutRalreTixRepositoryImpl(
                CheckoutRalreTixRemoteDataSource(appComponent.getApiService(), appComponent.getDataStore())
            )
            return JCheckoutRalreTixViewModel(
                appComponent.getIoDispatcher(),
                RepositoryHolder(repository),
                GetCheckoutCitiesUseCase(repository),
                GetCheckoutPickupStationsUseCase(repository),
                LiveChatLauncher(repository)
            )
        }
    }
}
