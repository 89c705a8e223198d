/*
 * Builds the cart module's view models by wiring their dependencies by hand. create matches the
 * requested class, builds CartViewModel or CrossSellViewModel, and throws for any other class.
 * Most dependencies come from process-wide singletons such as CartRepositoryImpl.instance,
 * MallDatabase.instance, RecommendationsRepository.getRepository() and the tracker instances. The
 * companion's instance field can hold a shared factory, but create never reads it.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.zalrolor.RepositoryHolder as ZalrolorRepositoryHolder
import app.repository.wrappers.RepositoryWrapper
import app.services.ServiceDelegate
import network.ApiClient
import app.usecases.IncreaseQuantityCartUseCase
import checkout.GetCheckoutPickupStationsUseCase
import app.oblanex.AddProductToCartUseCase
import app.analytics4.FirebaseTracker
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
import com.mobile.tracking.gtm.AppTracker
import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryHolder as CalnoLorRepositoryHolder
import hexcodec.GetCheckoutCitiesUseCase
import hexcodec.RepositoryHolder as HexRepositoryHolder
import account.LogoutUseCase
import kotlinx.coroutines.Dispatchers
import livechat.LiveChatLauncher

/**
 * Overriding create replaces NewInstanceFactory's no-argument reflective construction, which these
 * constructors could not use.
 */
class CartViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * isAssignableFrom is true for the class itself and for any supertype. A request for
     * ViewModel::class.java therefore matches the first branch and gets a CartViewModel. The
     * result is an unchecked cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(CartViewModel::class.java) -> {
            // All repository-backed dependencies here share
            // CartRepositoryImpl.instance. The use cases and wrappers around it are
            // new on every create call.
            CartViewModel(
                dispatcher = Dispatchers.IO,
                authenticator = Authenticator.getInstance(),
                getCartUseCase = GetCheckoutCitiesUseCase(repository = CartRepositoryImpl.instance),
                addMultipleProductsToCartUseCase = ZalrolorRepositoryHolder(repository = CartRepositoryImpl.instance),
                actionIncreaseQuantityCartUseCase = IncreaseQuantityCartUseCase(repository = CartRepositoryImpl.instance),
                actionProductIncreaseQuantityCartUseCase = HexRepositoryHolder(repository = CartRepositoryImpl.instance),
                actionProductDecreaseQuantityCartUseCase = LiveChatLauncher(repository = CartRepositoryImpl.instance),
                removeProductFromCartUseCase = RepositoryWrapper(repository = CartRepositoryImpl.instance),
                fetchLastViewedUseCase = FetchLastViewedUseCase(
                    LastViewedRepository(
                        lastViewDao = MallDatabase.instance.recentlyViewDao(),
                        productDao = MallDatabase.instance.productDao(),
                        lastSearched = MallDatabase.instance.recentlySearchDao()
                    ),
                    null,
                    null
                ),
                recommendationsUserUseCase = CalnoLorRepositoryHolder(
                    RecommendationsRepository.getRepository()
                ),
                recommendationsViewedTogetherUseCase = RepositoryContainer(
                    repository = RecommendationsRepository.getRepository()
                ),
                recommendationsBoughtTogetherUseCase = ServiceDelegate(
                    RecommendationsRepository.getRepository()
                ),
                talleVikRepository = TalleVikRepository.create(
                    MallDatabase.instance.talleVikDao(),
                    CountryConfigsRemoteDataSource()
                ),
                moveToWishlistFromCartUseCase = GetCheckoutPickupStationsUseCase(repository = CartRepositoryImpl.instance),
                logoutUseCase = LogoutUseCase.instance ?: synchronized(LogoutUseCase::class.java) {
                    // This is double-checked lazy creation. The outer check skips the lock once
                    // the instance exists. This inner check, under the class lock, stops two
                    // racing threads from both building one. The new use case is stored so that
                    // later create calls reuse it.
                    LogoutUseCase.instance ?: LogoutUseCase(
                        GaltetiaAccountRepository(GaltetiaAccountRemoteDataSource(ApiClient.getInstance().service))
                    ).also { LogoutUseCase.instance = it }
                },
                tracker = FirebaseTracker.INSTANCE,
                appTracker = AppTracker.getInstance()
            ) as T
        }

        // This view model needs only the IO dispatcher and an add-to-cart use case, built on the
        // same shared cart repository.
        modelClass.isAssignableFrom(CrossSellViewModel::class.java) -> {
            CrossSellViewModel(
                dispatcher = Dispatchers.IO,
                addProductToCartUseCase = AddProductToCartUseCase(
                    repository = CartRepositoryImpl.instance
                )
            ) as T
        }

        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        /**
         * This is exposed to Java as a plain static field. It starts as null.
         */
        @JvmField
        var instance: ViewModelProvider.NewInstanceFactory? = null
    }
}
