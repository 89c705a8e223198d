/*
 * Builds the three address-screen view models by checking the requested class against each
 * supported type in turn, and throws IllegalArgumentException for any other class. Each view model
 * gets Dispatchers.IO and wrappers around an AddressRepositoryImpl that reads through an
 * AddressRemoteDataSource on ApiClient.getInstance().service. The companion object keeps one
 * lazily created factory that callers share through instance.
 */
package app.viewmodel.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.recent.tracking.CheckoutRepositoryHolder
import app.recent.tracking.RepositoryHolder
import app.recent.tracking.RepositoryRouter
import app.usecase.AddressUpdateUseCase
import com.mobile.jdomain.repository.addresses.AddressRepositoryImpl
import network.ApiClient
import com.mobile.remote.datasource.remote.address.AddressRemoteDataSource
import com.mobile.view.addresses.createaddress.CreateAddressViewModel2
import com.mobile.view.addresses.editaddress.EditAddressViewModel2
import com.mobile.view.addresses.myaccountaddresses.MyAccountAddressesViewModel
import hexcodec.EditAddressUseCase
import kotlinx.coroutines.Dispatchers

class AddressViewModelFactory() : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T holds because each branch runs only when modelClass is a supertype of the
     * class it constructs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(CreateAddressViewModel2::class.java) -> {
            // The holder and the router each get their own AddressRepositoryImpl instance rather
            // than one shared object.
            CreateAddressViewModel2(
                dispatcher = Dispatchers.IO,
                repositoryHolder = RepositoryHolder(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                ),
                repositoryRouter = RepositoryRouter(
                        AddressRepositoryImpl(
                            AddressRemoteDataSource(
                                ApiClient.getInstance().service
                            )
                        )
                )
            ) as T
        }

        modelClass.isAssignableFrom(EditAddressViewModel2::class.java) -> {
            // Each use case is likewise given a separate repository instance.
            EditAddressViewModel2(
                dispatcher = Dispatchers.IO,
                updateAddressUseCase = AddressUpdateUseCase(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(ApiClient.getInstance().service)
                    )
                ),
                editAddressUseCase = EditAddressUseCase(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(ApiClient.getInstance().service)
                    )
                )
            ) as T
        }

        modelClass.isAssignableFrom(MyAccountAddressesViewModel::class.java) -> MyAccountAddressesViewModel(
            dispatcher = Dispatchers.IO,
            repositoryHolder = CheckoutRepositoryHolder(
                AddressRepositoryImpl(
                    AddressRemoteDataSource(ApiClient.getInstance().service)
                )
            )
        ) as T

        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        @Volatile
        private var INSTANCE: ViewModelProvider.NewInstanceFactory? = null

        /**
         * Double-checked locking means the volatile read lets later calls skip the lock, and the
         * second null check inside synchronized stops two racing threads from each creating and
         * storing a factory.
         */
        val instance: ViewModelProvider.NewInstanceFactory
            get() = INSTANCE ?: synchronized(AddressViewModelFactory::class.java) {
                INSTANCE ?: AddressViewModelFactory().also {
                    INSTANCE = it
                }
            }
    }
}
