/*
 * Three view model providers share only the app component passed in. Each get() asks the component
 * for the API service, dispatcher, tracker and authenticator, and wires new repositories over new
 * remote data sources. Within one call, a repository object is handed to every use case that needs
 * it, so those use cases work on one instance. Separate get() calls share nothing that is built
 * here. Objects read from static accessors are not built by this module. The providers need no
 * call order and can be read any time after construction.
 */
package injection

import androidx.lifecycle.ViewModel
import checkout.GetCheckoutPickupStationsUseCase
import com.mobile.jalrotor.userData.UserDataViewModel
import com.mobile.jdomain.repository.userDataForm.UserDataFormRepository
import com.mobile.remote.datasource.remote.userDataForm.UserDataFormRemoteDataSource
import di.AppComponent
import hexcodec.GetCheckoutCitiesUseCase
import javax.inject.Provider
import app.analytics4.FirebaseTracker
import app.repository.wrappers.RepositoryWrapper
import app.usecases.IncreaseQuantityCartUseCase
import com.mobile.jalrotor.wishlist.WishListViewModel
import com.mobile.jdomain.repository.ValidateProductsRepository
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.recommendations.RecommendationsRepository
import com.mobile.jdomain.repository.wishlist.WishListRepository
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.remote.datasource.remote.products.lastviewed.ValidateProductRemoteDataSource
import com.mobile.remote.datasource.remote.wishlist.WishlistRemoteDataSource
import domain.calnolor.usecase.RepositoryHolder
import hexcodec.CheckoutSummaryUseCase
import app.services.ServiceDelegate
import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel
import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import com.mobile.remote.datasource.request.addressbook.MyAccountAddressBookRemoteDataSource
import domain.calnolor.usecase.RepositoryContainer

/**
 * Builds the account screens' view models from the app component. Each get() builds a new graph.
 */
class ViewModelModule(private val appComponent: AppComponent) {

    /** The personal data screen's view model: one user-data repository fetches and edits. */
    val viewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        // Both checkout use cases receive the single repository built on the next line, so pickup
        // stations and cities go through the same data source object.
        override fun get(): ViewModel {
            val repository = UserDataFormRepository(UserDataFormRemoteDataSource(appComponent.getApiService()))
            return UserDataViewModel(
                appComponent.getIoDispatcher(),
                GetCheckoutPickupStationsUseCase(repository),
                GetCheckoutCitiesUseCase(repository),
                appComponent.getAppTracker(),
                appComponent.authenticator()
            )
        }
    }

    /**
     * The wishlist screen's view model: one wishlist repository pages and toggles, the shared cart
     * adds, recently viewed and recommendations fill the empty state.
     */
    val wishListViewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        // wishListRepository goes to both CheckoutSummaryUseCase and RepositoryWrapper.
        // productDao, taken from the session repository, feeds both the product validation and the
        // last viewed repository.
        override fun get(): ViewModel {
            val wishListRepository = WishListRepository(WishlistRemoteDataSource(appComponent.getApiService()))
            val productDao = appComponent.getSessionRepository()
            // This validation repository is passed only into FetchLastViewedUseCase. That use case
            // also gets a second, separate ValidateProductRemoteDataSource over the same API
            // service.
            val validateProductsRepository = ValidateProductsRepository(
                appComponent.getIoDispatcher(),
                productDao,
                appComponent.getWishlistRepository(),
                ValidateProductRemoteDataSource(appComponent.getApiService())
            )
            // The cart repository, the recommendations repository and the Firebase tracker come
            // from static accessors rather than being built here. Everything else passed below is
            // either new per call or comes from the app component.
            return WishListViewModel(
                appComponent.getIoDispatcher(),
                RepositoryHolder(RecommendationsRepository.getRepository()),
                FetchConfigurationsUseCase(appComponent.authenticator().environmentConfigsRepository),
                CheckoutSummaryUseCase(wishListRepository),
                RepositoryWrapper(wishListRepository),
                IncreaseQuantityCartUseCase(CartRepositoryImpl.instance),
                FetchLastViewedUseCase(
                    LastViewedRepository(appComponent.getPaymentRepository(), productDao, appComponent.getCatalogRepository()),
                    validateProductsRepository,
                    ValidateProductRemoteDataSource(appComponent.getApiService())
                ),
                appComponent.authenticator(),
                appComponent.getAppTracker(),
                FirebaseTracker.INSTANCE
            )
        }
    }

    /** The account's address form: one address book repository fetches the form and saves it. */
    val addressFormViewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        // ServiceDelegate and RepositoryContainer wrap this same repository instance.
        override fun get(): ViewModel {
            val repository = AddressBookRepository(MyAccountAddressBookRemoteDataSource(appComponent.getApiService()))
            return MyAccountAddressFormViewModel(
                appComponent.getIoDispatcher(),
                ServiceDelegate(repository),
                RepositoryContainer(repository),
                appComponent.getAppTracker()
            )
        }
    }
}
