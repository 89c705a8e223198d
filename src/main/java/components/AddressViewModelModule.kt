package components

import androidx.lifecycle.ViewModel
import app.oblanex.ClosedOrdersUseCase
import app.usecases.ActionAdapter
import com.mobile.jcheckout.createAddress.JCheckoutAddressFormViewModel
import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository
import com.mobile.remote.datasource.request.jcheckout.createAddress.JCheckoutAddressBookRemoteDataSource
import di.AppComponent
import javax.inject.Provider

/**
 * Builds the checkout address form's view model from the app component; one address book
 * repository serves creating and editing. Each get() builds a new graph.
 */
class AddressViewModelModule(private val appComponent: AppComponent) {

    val formViewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel {
            val repository = JCheckoutAddressBookRepository(
                JCheckoutAddressBookRemoteDataSource(appComponent.getApiService(), appComponent.getDataStore())
            )
            return JCheckoutAddressFormViewModel(
                appComponent.getIoDispatcher(),
                ClosedOrdersUseCase(repository),
                ActionAdapter(repository),
                appComponent.getAppTracker()
            )
        }
    }
}
