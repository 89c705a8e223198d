/*
 * The single provider's get() builds its chain innermost first: a remote data source over the app
 * component's API service and data store, then the address repository over it, then a holder over
 * that. It passes the holder, with the dispatcher and tracker, to the view model.
 */
package modules

import androidx.lifecycle.ViewModel
import app.recent.tracking.CheckoutRepositoryHolder
import com.mobile.jcheckout.address.SelectAddressViewModel
import com.mobile.jdomain.repository.jcheckout.address.SelectAddressRepositoryImpl
import com.mobile.remote.datasource.request.jcheckout.address.SelectAddressRemoteDataSource
import di.AppComponent
import javax.inject.Provider

/**
 * Builds the checkout address selection's view model from the app component. Each get() builds a
 * new graph.
 */
class SelectAddressModule(private val appComponent: AppComponent) {

    val viewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel = SelectAddressViewModel(
            appComponent.getIoDispatcher(),
            CheckoutRepositoryHolder(
                SelectAddressRepositoryImpl(
                    SelectAddressRemoteDataSource(appComponent.getApiService(), appComponent.getDataStore())
                )
            ),
            appComponent.getAppTracker()
        )
    }
}
