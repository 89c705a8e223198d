package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.zalrolor.RepositoryHolder as ZalrolorRepositoryHolder
import app.repository.wrappers.RepositoryWrapper
import app.services.ServiceDelegate
import app.network.ApiClient
import app.usecases.IncreaseQuantityCartUseCase
import app.checkout.GetCheckoutPickupStationsUseCase
import app.oblanex.AddProductToCartUseCase
import app.analytics4.FirebaseTracker
import cart.CartService
import com.mobile.authenticator.Authenticator
import com.mobile.cartmodule.crossell.CrossSellViewModel
import com.mobile.cartmodule.shoppingcart.CartViewModel
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.jumiaaccount.GaltetiaAccountRepository
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.recommendations.RecommendationsRepository
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.remote.datasource.remote.GaltetiaAccountRemoteDataSource
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryHolder as CalnoLorRepositoryHolder
import hexcodec.GetCheckoutCitiesUseCase
import hexcodec.RepositoryHolder as HexRepositoryHolder
import account.LogoutUseCase
import kotlinx.coroutines.Dispatchers
import livechat.LiveChatLauncher

class CartViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * Checks run in order, so a class assignable to both is built as CartViewModel. The unchecked
     * cast to T holds because each branch builds the class it tested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(CartViewModel::class.java) -> {
            // All repository-backed dependencies here share
            // CartRepositoryImpl.InstanceHolder.instance. The use cases and wrappers around it are
            // new on every create call.
            CartViewModel(
                dispatcher = Dispatchers.IO,
                authenticator = Authenticator.getInstance(),
                citiesUseCase = GetCheckoutCitiesUseCase(repository = CartRepositoryImpl.InstanceHolder.instance),
                repositoryHolder = ZalrolorRepositoryHolder(repository = CartRepositoryImpl.InstanceHolder.instance),
                increaseQuantityUseCase = IncreaseQuantityCartUseCase(repository = CartRepositoryImpl.InstanceHolder.instance),
                cartRepositoryHolder = HexRepositoryHolder(repository = CartRepositoryImpl.InstanceHolder.instance),
                liveChatLauncher = LiveChatLauncher(apiService = CartRepositoryImpl.InstanceHolder.instance),
                repositoryWrapper = RepositoryWrapper(apiService = CartRepositoryImpl.InstanceHolder.instance),
                fetchLastViewedUseCase = FetchLastViewedUseCase(
                    LastViewedRepository(
                        dao = MallDatabase.instance.recentlyViewDao(),
                        productDao = MallDatabase.instance.productDao(),
                        searchDao = MallDatabase.instance.recentlySearchDao()
                    ),
                    null,
                    null
                ),
                repositoryHolder2 = CalnoLorRepositoryHolder(
                    repository = RecommendationsRepository.repository
                ),
                repositoryContainer = RepositoryContainer(
                    repository = RecommendationsRepository.repository
                ),
                serviceDelegate = ServiceDelegate(
                    repository = RecommendationsRepository.repository
                ),
                talleVikRepository = TalleVikRepository.factory.create(
                    dao = MallDatabase.instance.talleVikDao(),
                    server = CountryConfigsRemoteDataSource()
                ),
                getCheckoutPickupStationsUseCase = GetCheckoutPickupStationsUseCase(repository = CartRepositoryImpl.InstanceHolder.instance),
                logoutUseCase = LogoutUseCase.sharedInstance ?: synchronized(LogoutUseCase::class.java) {
                    // Second check inside the lock, so two threads that both saw null build only
                    // one LogoutUseCase; the loser reuses the winner's instance.
                    LogoutUseCase.sharedInstance ?: LogoutUseCase(
                        GaltetiaAccountRepository(GaltetiaAccountRemoteDataSource(ApiClient.getInstance().service))
                    ).also { LogoutUseCase.sharedInstance = it }
                },
                firebaseTracker = FirebaseTracker.INSTANCE,
                appTracker = AppTracker.getInstance()
            ) as T
        }

        // This branch takes its cart repository from CartRepositoryImpl.sharedInstance, not
        // InstanceHolder.instance as CartViewModel does.
        modelClass.isAssignableFrom(CrossSellViewModel::class.java) -> {
            CrossSellViewModel(
                dispatcher = Dispatchers.IO,
                useCase = AddProductToCartUseCase(
                    repository = CartRepositoryImpl.sharedInstance ?: synchronized(CartService::class.java) {
                        // Same double check, locked on CartService::class.java. Any other code
                        // that sets sharedInstance must use that same lock to stay
                        // single-instance.
                        CartRepositoryImpl.sharedInstance ?: CartRepositoryImpl(
                            CartRemoteDataSource(ApiClient.getInstance().service)
                        ).also { CartRepositoryImpl.sharedInstance = it }
                    }
                )
            ) as T
        }

        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        @JvmField
        var instance: ViewModelProvider.NewInstanceFactory? = null
    }
}
