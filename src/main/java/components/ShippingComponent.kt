package components

import androidx.lifecycle.ViewModel
import app.checkout.actions.RepositoryAction
import app.repository.wrappers.RepositoryWrapper
import com.mobile.jcheckout.shipping.JCheckoutShippingViewModel
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import di.AppComponent
import javax.inject.Provider

/**
 * Builds the checkout shipping step's view model from the app component; one shipping repository
 * serves both loading the sections and saving the chosen options. Each get() builds a new graph.
 */
class ShippingComponent(private val appComponent: AppComponent) {

    val shippingViewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel {
            val repository = CheckoutShippingRepository(
                CheckoutShippingSectionsRemoteDataSource(appComponent.getApiService(), appComponent.getDataStore())
            )
            return JCheckoutShippingViewModel(
                appComponent.getIoDispatcher(),
                RepositoryWrapper(repository),
                RepositoryAction(repository),
                appComponent.getAppTracker()
            )
        }
    }
}
