/*
 * Builds the app's view models by hand and hands them to the lifecycle library through one shared
 * ViewModelProvider factory. `create` tests the requested class against each supported view model
 * in turn and builds the first match, wiring in the IO dispatcher, shared services such as
 * Authenticator and AppTracker, and use cases wrapped around repositories. Those repositories read
 * from the ApiClient service and MallDatabase DAOs. The companion object holds the lazily created
 * factory and two helper builders; each helper call makes a new repository. No state is kept
 * between `create` calls, so each call builds a new object graph apart from whatever the shared
 * getters return. A class matching no branch ends in IllegalArgumentException.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.search.data.RecentSearchRepositoryImpl

import com.mobile.authenticator.Authenticator
import com.mobile.jalrotor.inbox.MessagesViewModel
import com.mobile.jalrotor.tallanex.ui.TallaNexViewModel as PrimeViewModel
import com.mobile.jaccount.order.OrdersViewModel
import com.mobile.jalrotor.order.cancellation.OrderCancellationViewModel
import com.mobile.jalrotor.order.details.OrderDetailsViewModel
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersViewModel
import com.mobile.jalrotor.order.list.openorders.OpenOrdersViewModel
import com.mobile.jalrotor.order.returnweb.WebOrderReturnViewModel
import com.mobile.jaccount.order.returnweb.WebViewReturnOrderClient
import com.mobile.jaccount.order.returnweb.ReturnOrderUrls
import com.mobile.jalrotor.order.status.OrderStatusViewModel
import com.mobile.jalrotor.recentsearches.RecentSearchesViewModel
import com.mobile.jaccount.account.changepassword.ChangePasswordViewModel
import com.mobile.jalrotor.lastviewed.LastViewedModel as LastViewedViewModel
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.ValidateProductsRepository
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.inbox.InboxRepositoryImpl
import com.mobile.jdomain.repository.tallanex.TallaNexRepository as PrimeRepository
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.myaccount.changepassword.ChangePasswordRepository
import com.mobile.jdomain.repository.orders.OrdersRepository
import com.mobile.jdomain.repository.recommendations.RecommendationsRepository
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository
import com.mobile.jdomain.repository.usersession.UserSessionRepository
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.jdomain.usecases.inbox.MessagesUseCase
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource
import com.mobile.remote.datasource.remote.inbox.InboxRemoteDataSource
import com.mobile.remote.datasource.remote.tallanex.TallaNexRemoteDataSource
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource
import com.mobile.remote.datasource.remote.orders.CancellationOrderFormRemoteDataSource
import com.mobile.remote.datasource.remote.orders.CancelOrderRemoteDataSource
import com.mobile.remote.datasource.remote.orders.ClosedOrdersRemoteDataSource
import com.mobile.remote.datasource.remote.orders.OpenOrdersRemoteDataSource
import com.mobile.remote.datasource.remote.orders.OrderDetailsRemoteDataSource
import com.mobile.remote.datasource.remote.orders.OrderStatusRemoteDataSource
import com.mobile.remote.datasource.remote.products.lastviewed.ValidateProductRemoteDataSource
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource
import com.mobile.remote.datasource.remote.suggestions.GetSearchSuggestionsRemoteDataSource
import com.mobile.remote.datasource.request.myaccount.ChangePasswordRemoteDataSource
import com.mobile.tracking.gtm.AppTracker

import network.ApiClient

import kotlinx.coroutines.Dispatchers

import app.recent.tracking.CheckoutRepositoryHolder
import app.recent.tracking.VelraZoHolder

import domain.calnolor.usecase.RepositoryContainer
import domain.calnolor.usecase.RepositoryHolder
import domain.calnolor.usecase.RepositoryDispatcher
import app.recent.tracking.RepositoryRouter
import recentsearch.RepositoryHolder as RecentSearchRepositoryHolder
import usecase.RepositoryHolder as RecommendationsRepositoryHolder

import hexcodec.GaltetiaAccountNonceUseCase as AccountNonceUseCase

import app.usecases.IncreaseQuantityCartUseCase

import app.usecases.ActionAdapter

import app.analytics4.FirebaseTracker

import app.oblanex.ClosedOrdersUseCase
import usecase.ChangePasswordUseCase
import app.oblanex.FetchTallaNexUseCase as FetchPrimeUseCase

import usecases.UseCase as OrderStatusUseCaseRepositoryHolder

/**
 * Takes no constructor arguments and keeps no fields, so the single instance in the companion can
 * serve every caller.
 */
class JalrotorViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads doing the unlocked
         * first check in the getter.
         */
        @Volatile
        private var instance: ViewModelProvider.NewInstanceFactory? = null

        /**
         * Uses double-checked locking. The outer null check skips the lock once the factory
         * exists. The inner check stops two threads that both saw null from each creating a
         * factory.
         */
        val factory: ViewModelProvider.NewInstanceFactory
            get() {
                if (instance == null) {
                    synchronized(JalrotorViewModelFactory::class.java) {
                        if (instance == null) {
                            instance = JalrotorViewModelFactory()
                        }
                    }
                }
                // The `!!` cannot throw here because nothing ever resets `instance` to null, and
                // by this point it has been set either earlier or in the block above.
                return instance!!
            }


        /**
         * Pairs a DAO-backed local store of past queries with a remote suggestions source. Every
         * call returns a new repository, but all of them share the one database instance.
         */
        internal fun createRecentSearchRepository(): RecentlySearchQueryRepository {
            val db = MallDatabase.Companion.instance


            return RecentlySearchQueryRepository(
                RecentSearchRepositoryImpl(db.recentlySearchQueryDao()),
                getSearchSuggestionsDataSource = GetSearchSuggestionsRemoteDataSource(
                    ApiClient.getInstance().service
                )
            )
        }

        /**
         * Builds all six order data sources over the same ApiClient service. Each call yields a
         * separate OrdersRepository, so two callers never share one.
         */
        internal fun createOrdersRepository(): OrdersRepository {

            val openOrdersRemoteDataSource =
                OpenOrdersRemoteDataSource(ApiClient.getInstance().service)
            val closedOrdersRemoteDataSource =
                ClosedOrdersRemoteDataSource(ApiClient.getInstance().service)
            val orderDetailsRemoteDataSource =
                OrderDetailsRemoteDataSource(ApiClient.getInstance().service)
            val orderStatusRemoteDataSource =
                OrderStatusRemoteDataSource(ApiClient.getInstance().service)
            val cancelOrderRemoteDataSource =
                CancelOrderRemoteDataSource(ApiClient.getInstance().service)
            val cancellationOrderFormRemoteDataSource =
                CancellationOrderFormRemoteDataSource(ApiClient.getInstance().service)

            // The constructor arguments are positional and in a different order from the
            // declarations above: details first, then open, closed, status, cancel and
            // cancellation form. Keep this order in line with the OrdersRepository constructor.
            return OrdersRepository(orderDetailsRemoteDataSource,openOrdersRemoteDataSource, closedOrdersRemoteDataSource,
                orderStatusRemoteDataSource,cancelOrderRemoteDataSource,cancellationOrderFormRemoteDataSource)

        }
    }

    /**
     * `modelClass.isAssignableFrom(X)` is true when the requested class is X or one of X's
     * supertypes. The first true branch wins, and the unchecked `as T` relies on that relation.
     * For example, asking for `ViewModel::class.java` matches the first branch and returns a
     * PrimeViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {

            // The membership repository comes from `getInstance`, while its remote data source is
            // created anew on every call here.
            modelClass.isAssignableFrom(PrimeViewModel::class.java) -> {

                PrimeViewModel(
                    Dispatchers.IO,
                    Authenticator.getInstance(),
                    AppTracker.getInstance(),
                    FetchPrimeUseCase(
                        // the shared membership repository
                        PrimeRepository.getInstance(TallaNexRemoteDataSource(ApiClient.getInstance().service))
                    )
                ) as T
            }

            // Two separate ValidateProductRemoteDataSource objects are made. One goes inside
            // ValidateProductsRepository and the other goes straight to FetchLastViewedUseCase.
            // All the DAOs come from the same MallDatabase instance.
            modelClass.isAssignableFrom(LastViewedViewModel::class.java) -> {
                LastViewedViewModel(
                    Dispatchers.IO,
                    FetchLastViewedUseCase(
                        LastViewedRepository(
                            MallDatabase.instance.recentlyViewDao(),
                            MallDatabase.instance.productDao(),
                            MallDatabase.instance.recentlySearchDao()
                        ),
                        ValidateProductsRepository(
                            productDao = MallDatabase.instance.productDao(),
                            repositoryDao = MallDatabase.instance.configCacheTimeDao(),
                            validateProductRemoteDataSource = ValidateProductRemoteDataSource(
                                ApiClient.getInstance().service
                            ),
                            io = Dispatchers.IO
                        )
                        ,
                        ValidateProductRemoteDataSource(
                            ApiClient.getInstance().service
                        )),
                    RepositoryHolder(RecommendationsRepository.getRepository()),
                    IncreaseQuantityCartUseCase(
                        // the shared cart repository
                        CartRepositoryImpl.instance
                    ),
                    AppTracker.getInstance()
                ) as T
            }

            // Needs only the Authenticator; no dispatcher, repository or tracker is passed.
            modelClass.isAssignableFrom(OrdersViewModel::class.java) -> {

                val ordersViewModel = OrdersViewModel(Authenticator.getInstance())

                ordersViewModel as T
            }
            // ActionAdapter wraps a new orders repository, and the tracker and authenticator are
            // passed by name.
            modelClass.isAssignableFrom(OpenOrdersViewModel::class.java) -> {

                OpenOrdersViewModel(
                    Dispatchers.IO,

                    ActionAdapter(
                        createOrdersRepository()
                    ),
                    appTracker = AppTracker.getInstance(),
                    authenticator = Authenticator.getInstance()
                ) as T
            }
            // The closed-orders use case gets its own new orders repository, distinct from the one
            // in any other view model.
            modelClass.isAssignableFrom(ClosedOrdersViewModel::class.java) -> {

                ClosedOrdersViewModel(

                    Dispatchers.IO,
                    // use case
                    ClosedOrdersUseCase(

                        createOrdersRepository()
                       ),
                    appTracker = AppTracker.getInstance(),
                    authenticator = Authenticator.getInstance()
                ) as T
            }

            // Calls createOrdersRepository twice, so VelraZoHolder and CheckoutRepositoryHolder
            // each hold a different OrdersRepository object. They share only the underlying
            // ApiClient service.
            modelClass.isAssignableFrom(OrderCancellationViewModel::class.java) -> {

                OrderCancellationViewModel(

                    Dispatchers.IO,
                    authenticator = Authenticator.getInstance(),
                    VelraZoHolder(createOrdersRepository()),
                    CheckoutRepositoryHolder(createOrdersRepository()),
                    AppTracker.getInstance()

                ) as T
            }

            // This is the only branch with no dispatcher, authenticator or tracker. The view model
            // gets just a web client built on ReturnOrderUrls.
            modelClass.isAssignableFrom(WebOrderReturnViewModel::class.java) -> {

                WebOrderReturnViewModel(

                     WebViewReturnOrderClient(

                        ReturnOrderUrls()

                    )
                ) as T
            }

            // Passes two IncreaseQuantityCartUseCase objects by position. The first wraps a new
            // orders repository and the second the shared cart repository, so swapping them
            // changes which one the view model uses. The nonce use case sits on a
            // UserSessionRepository built from the forgot-password, register and login data
            // sources. Both AppTracker and FirebaseTracker are supplied.
            modelClass.isAssignableFrom(OrderDetailsViewModel::class.java) -> {

                OrderDetailsViewModel(

                    Dispatchers.IO,
                    Authenticator.getInstance(),

                    IncreaseQuantityCartUseCase(

                    repository = createOrdersRepository()

                    ),

                    IncreaseQuantityCartUseCase(

                        // the shared cart repository, as in the last-viewed branch
                        repository = CartRepositoryImpl.instance

                    ),

                    AccountNonceUseCase(

                        UserSessionRepository(

                        ForgotPasswordRemoteDataSource(ApiClient.getInstance().service),

                        RegisterRemoteDataSource(ApiClient.getInstance().service),

                        LoginRemoteDataSource(ApiClient.getInstance().service)

                    )
                    ),
                    AppTracker.getInstance(),

                    FirebaseTracker.INSTANCE

                ) as T
            }

            // Unlike most branches, the dispatcher comes last here, after the authenticator and
            // tracker.
            modelClass.isAssignableFrom(OrderStatusViewModel::class.java) -> {

                OrderStatusViewModel(

                    OrderStatusUseCaseRepositoryHolder(
                    createOrdersRepository()
                   ),
                   Authenticator.getInstance(),
                   AppTracker.getInstance(),
                    Dispatchers.IO
                ) as T
            }
            // Calls createRecentSearchRepository three times, so the router, dispatcher and holder
            // each get a separate repository object. All three read the same database DAO.
            // Recommendations come from RecommendationsRepository.getRepository(), as in the
            // last-viewed branch.
            modelClass.isAssignableFrom(RecentSearchesViewModel::class.java) -> {

                RecentSearchesViewModel(

                    RepositoryRouter(createRecentSearchRepository()),

                    RepositoryDispatcher(createRecentSearchRepository()),

                    RecentSearchRepositoryHolder(createRecentSearchRepository()),

                    RecommendationsRepositoryHolder(RecommendationsRepository.getRepository()),

                    Dispatchers.IO,

                    gaTracker = FirebaseTracker.INSTANCE

                ) as T
            }

           // Builds the inbox chain from the inside out: remote data source, then
           // InboxRepositoryImpl, then MessagesUseCase. Each request gets a new chain.
           modelClass.isAssignableFrom(MessagesViewModel::class.java) -> {

                MessagesViewModel(

                    Dispatchers.IO,
                    MessagesUseCase(
                        InboxRepositoryImpl(
                            InboxRemoteDataSource(
                                ApiClient.getInstance().service
                            )
                        )
                    ),
                    AppTracker.getInstance()
                ) as T
            }

           // Uses the same inside-out chain for password changes, ending in a use case on a new
           // ChangePasswordRepository. No authenticator or tracker is passed in this branch.
           modelClass.isAssignableFrom(ChangePasswordViewModel::class.java) -> {
                ChangePasswordViewModel(

                Dispatchers.IO,
                ChangePasswordUseCase(

               ChangePasswordRepository(

                    ChangePasswordRemoteDataSource(
                        ApiClient.getInstance().service
                    )

                    )
                )
                )as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }

    }
}
