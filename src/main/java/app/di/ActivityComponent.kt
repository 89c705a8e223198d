/*
 * Injects activities and builds their view models from app-level providers held by appComponent,
 * with activityModule and this component passed on to child builders. One ActivityDebugTools
 * provider is shared across every inject call on this component, while ShopViewModel and its
 * repositories are built by hand on each request. The view-model factory is limited to a fixed set
 * of four class-name keys. Each inject method sets the same three base fields on its activity, and
 * only ShopActivity also receives a view model.
 */
package app.di

import hexcodec.GetCheckoutCitiesUseCase
import app.dao.TalleVikDao
import app.dao.GamificationDao
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import javax.inject.Provider
import app.oblanex.AddProductToCartUseCase
import di.providers.DispatcherProvider
import app.recent.tracking.RepositoryHolder
import network.ApiClient
import dagger.internal.DoubleCheck
import app.usecase.AddressUpdateUseCase
import dagger.internal.Preconditions
import com.mobile.fcm.PushTokenHandler
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.notifications.NotificationsRepository
import com.mobile.jdomain.repository.pay.PayRepository
import com.mobile.jdomain.usecases.pay.GetPayWalletUseCase
import com.mobile.jpaydelivery.JPayDeliveryActivity
import com.mobile.login.repository.UserSessionRepositoryDeprecated
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.remote.datasource.remote.NotificationsRemoteDataSource
import com.mobile.remote.datasource.remote.config.PushTokenRemoteDataSource
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource
import com.mobile.shop.ShopActivity
import com.mobile.shop.ShopViewModel
import com.mobile.view.fragments.BaseActivityMVVM
import java.util.Collections

class ActivityComponent(
        val appComponent: AppComponent,
        val activityModule: ActivityRetainedComponentImpl) : ActivityComponentBase() {

    /**
     * Passed to both child builders so that they refer back to this component.
     */
    val self: ActivityComponent = this

    /**
     * DoubleCheck caches the first get result, so every activity injected by this component shares
     * one ActivityDebugTools, although DebugToolsProvider itself makes a new one on each call.
     */
    var activityDebugToolsProvider: Provider<ActivityDebugTools> =
        DoubleCheck.provider(DebugToolsProvider<ActivityDebugTools>())

    /**
     * The live chat activity has no injected fields of its own.
     */
    override fun inject() {
    }

    // Keys of the view models that are created through the activity's view model factory
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // The capacity matches the four keys added below.
        val keys = ArrayList<String>(4)
        keys.add("com.mobile.shop.account.AccountViewModel")
        keys.add("com.mobile.jpaydelivery.JPayDeliveryViewModel")
        keys.add("com.mobile.livechat.LiveChatViewModel")
        keys.add("com.mobile.products.variation.VariationViewModel")
        // Picks the smallest immutable set for the size. With four keys the last branch runs: the
        // list is copied into a HashSet, which drops duplicates, and the copy is wrapped as
        // unmodifiable.
        val keySet: Set<String> = if (keys.isEmpty()) {
            Collections.emptySet()
        } else if (keys.size == 1) {
            Collections.singleton(keys[0])
        } else {
            Collections.unmodifiableSet(HashSet(keys))
        }
        // The factory receives the key set and a provider built from the same two parent
        // components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, ActivityComponentProvider(appComponent, activityModule))
    }

    override fun fragmentComponentBuilder(): ViewComponentHolder =
        ViewComponentHolder(appComponent, activityModule, self)

    override fun viewComponentBuilder(): FragmentViewHolder =
        FragmentViewHolder(appComponent, activityModule, self)

    /**
     * Always creates ActivityDebugTools and casts it to T unchecked, so a T that does not fit
     * fails only where the value is used.
     */
    class DebugToolsProvider<T> : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return ActivityDebugTools() as T
        }
    }

    override fun injectBaseActivityMVVM(mvvm: BaseActivityMVVM) {
        mvvm.activityDebugToolsInitializer = activityDebugToolsProvider.get()
        mvvm.appTracker = appComponent.appTrackerProvider.get()
        mvvm.domainChangeManger = appComponent.domainUseCasesProvider.get()
    }

    override fun inject(activity: ShopActivity) {
        activity.activityDebugToolsInitializer = activityDebugToolsProvider.get()
        activity.appTracker = appComponent.appTrackerProvider.get()
        activity.domainChangeManger = appComponent.domainUseCasesProvider.get()
        // A new ShopViewModel is built on every inject call and is not cached here.
        activity.viewModel = shopViewModel()
    }

    /**
     * Each call builds a fresh graph of repositories and use cases; only objects taken from
     * appComponent's providers can be shared with other calls.
     */
    fun shopViewModel(): ShopViewModel {
        val dispatcher = DispatcherProvider.io()
        val cartUseCase = GetCheckoutCitiesUseCase(AppComponent.createCartRepository(appComponent))
        val authenticator = appComponent.authenticatorProvider.get()
        val appTracker = appComponent.appTrackerProvider.get()
        val talleVikDao: TalleVikDao = appComponent.mallDatabaseProvider.get().talleVikDao()
        // Throws NullPointerException if the database returns no dao, before any repository is
        // built.
        Preconditions.checkNotNull(talleVikDao)
        val talleVikRepository = TalleVikRepository(
                talleVikDao,
                CountryConfigsRemoteDataSource(),
                PushTokenRemoteDataSource(appComponent.aigApiInterfaceProvider.get()),
                DispatcherProvider.io()
        )
        // Needs talleVikRepository, so it must be created after it.
        val pushTokenHandler = PushTokenHandler(talleVikRepository, appComponent.authenticatorProvider.get())
        // Reuses the authenticator and appTracker fetched at the start, and the pushTokenHandler
        // built just above.
        val userSessionRepository = UserSessionRepositoryDeprecated(
                authenticator,
                appTracker,
                pushTokenHandler,
                appComponent.createForgotPasswordRemoteDataSource(),
                RegisterRemoteDataSource(appComponent.aigApiInterfaceProvider.get()),
                LoginRemoteDataSource(appComponent.aigApiInterfaceProvider.get())
        )
        val environmentConfigsRepository = AppComponent.createEnvironmentConfigsRepository(appComponent)
        val payRepository = PayRepository()
        // The data source is set after construction but before GetPayWalletUseCase wraps the
        // repository, so the use case receives a repository that already has it.
        payRepository.dataSource = AddProductToCartUseCase(appComponent.aigApiInterfaceProvider.get())
        val getPayWalletUseCase = GetPayWalletUseCase(payRepository)
        val preferencesRepository = appComponent.getPreferencesRepository()
        val gamificationDao: GamificationDao = appComponent.mallDatabaseProvider.get().gamificationDao()
        Preconditions.checkNotNull(gamificationDao)
        val gamificationRepository = GamificationRepository(
                preferencesRepository,
                gamificationDao,
                DispatcherProvider.io())
        // This and addressUpdateUseCase each get their own NotificationsRepository and ApiClient,
        // so they share no state.
        val repositoryHolder = RepositoryHolder(
                NotificationsRepository(NotificationsRemoteDataSource(ApiClient()))
        )
        val addressUpdateUseCase = AddressUpdateUseCase(
                NotificationsRepository(NotificationsRemoteDataSource(ApiClient()))
        )
        // Arguments are positional and must follow the constructor's order; the last three come
        // straight from providers rather than from the locals above.
        return ShopViewModel(
                dispatcher,
                cartUseCase,
                userSessionRepository,
                environmentConfigsRepository,
                getPayWalletUseCase,
                gamificationRepository,
                repositoryHolder,
                addressUpdateUseCase,
                appComponent.galtetiaAccountRepositoryProvider.get(),
                appComponent.authenticatorProvider.get(),
                appComponent.appTrackerProvider.get()
        )
    }

    /**
     * Gets only the three base fields and no view model.
     */
    override fun inject(activity: JPayDeliveryActivity) {
        activity.activityDebugToolsInitializer = activityDebugToolsProvider.get()
        activity.appTracker = appComponent.appTrackerProvider.get()
        activity.domainChangeManger = appComponent.domainUseCasesProvider.get()
    }

}
