package modules

import androidx.lifecycle.ViewModel
import app.checkout.actions.RepositoryAction
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeViewModel
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import di.AppComponent
import javax.inject.Provider

/**
 * Builds the delivery-type sheet's view model from the app component; it saves the chosen type
 * through the checkout shipping repository. Each get() builds a new graph.
 */
class ChangeDeliveryTypeModule(private val appComponent: AppComponent) {

    val viewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel = ChangeDeliveryTypeViewModel(
            appComponent.getIoDispatcher(),
            RepositoryAction(
                CheckoutShippingRepository(
                    CheckoutShippingSectionsRemoteDataSource(appComponent.getApiService(), appComponent.getDataStore())
                )
            )
        )
    }
}
