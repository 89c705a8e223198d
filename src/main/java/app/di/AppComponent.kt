/*
 * Wires the app's object graph by hand. Each provider field gets an integer id from
 * ProviderUtils.providerOf, and SwitchingProvider.get has one when branch for each of those 26 ids
 * that builds the object, pulling its dependencies from the component's other providers and
 * getters. The overridden getters and injectApplication are the entry points: they read those
 * providers, open DAOs from the Room database, or construct repositories anew on each call.
 * Requests chain through the graph, so asking for the API interface builds the HTTP client, which
 * needs the domain-change manager, the shop selector, the REST contract and the data stores
 * beneath them. Three branches also publish what they build into static holders.
 */
package app.di

import account.LogoutUseCase
import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import app.analytics.NetworkMonitor
import app.analytics4.FirebaseTracker
import app.dao.LiveChatConfigDao
import app.feed.db.TabsFeedDao
import app.db.dao.ApiInfoDao
import app.db.dao.ConfigCacheTimeDao
import app.db.dao.EnvironmentConfigDao
import app.db.dao.GameOneDao
import app.db.dao.ProductDao
import app.db.dao.RecentlySearchDao
import app.db.dao.RecentlySearchQueryDao
import app.db.dao.RecentlyViewDao
import app.feed.db.NewsFeedTimestampDao
import app.dao.SponsoredContentDao
import app.network.interceptor.Interceptors
import app.network.interceptor.NoConnectivityInterceptor
import app.network.interceptor.RequestLoggingInterceptor
import app.network.interceptor.ResponseCodeInterceptor
import tracking.TrackingHelper
import application.ApplicationModule
import dagger.internal.SetBuilder
import com.google.gson.GsonBuilder
import com.mobile.ads.AdsProvider
import com.mobile.app.GaltetiaApplication
import com.mobile.authenticator.Authenticator
import com.mobile.di.AigApiProvider
import com.mobile.di.AigDataStoreProvider
import com.mobile.di.CookiesDataStoreProvider
import com.mobile.di.CustomerSessionDataStoreProvider
import com.mobile.di.DataStoreModule
import com.mobile.jdb.MallDatabase
import com.mobile.jdb.dao.AdPlacementDao
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.customersession.CustomerSession
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import com.mobile.jdomain.repository.jumiaaccount.GaltetiaAccountRepository
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.forms.PaymentMethodForm
import com.mobile.newFramework.forms.ReturnReasonForm
import com.mobile.newFramework.forms.ShippingForm
import com.mobile.newFramework.objects.addresses.PhonePrefixes
import com.mobile.newFramework.objects.configs.VersionInfo
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.pojo.Messages
import com.mobile.newFramework.rest.cookies.AigCachedCookieHandler
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.newFramework.rest.cookies.AigPersistedCookieHandler
import com.mobile.newFramework.typeadapters.CheckoutStepLoginTypeAdapter
import com.mobile.newFramework.typeadapters.FormTypeAdapter
import com.mobile.newFramework.typeadapters.MessagesTypeAdapter
import com.mobile.newFramework.typeadapters.PaymentMethodFormTypeAdapter
import com.mobile.newFramework.typeadapters.PhonePrefixesTypeAdapter
import com.mobile.newFramework.typeadapters.ProductRegularTypeAdapter
import com.mobile.newFramework.typeadapters.ReturnReasonFormTypeAdapter
import com.mobile.newFramework.typeadapters.ShippingFormTypeAdapter
import com.mobile.newFramework.typeadapters.VersionInfoTypeAdapter
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.newFramework.utils.prefs.AirshipDataStore
import com.mobile.newFramework.utils.prefs.CookiesDataStore
import com.mobile.newFramework.utils.prefs.CustomerSessionDataStoreFactory
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.AigHttpClient
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.remote.common.interceptors.HttpHeaderInterceptor
import com.mobile.remote.common.interceptors.ShopUrlInterceptor
import com.mobile.remote.datasource.remote.GaltetiaAccountRemoteDataSource
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.domain.DomainChangeInterceptor
import com.mobile.utils.domain.DomainChangeManager
import dagger.internal.Preconditions
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import currency.CurrencyFormatter
import di.providers.DispatcherProvider
import holders.MallDatabaseHolder
import javax.inject.Provider
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every branch that needs a Context reads it from this module through getContextOrThrow, and the
 * component passes itself to each provider it creates.
 */
class AppComponent(
    val applicationModule: ApplicationModule
) : ApplicationComponentBase() {

    override fun getAppTracker(): AppTracker = appTrackerProvider.get()
    /**
     * Like the other DAO getters here, this asks mallDatabaseProvider for the database and then
     * asks the database for one DAO, here RecentlyViewDao. checkNotNullFromProvides throws
     * NullPointerException if Room hands back null, so callers never receive a null DAO.
     */
    override fun getPaymentRepository(): RecentlyViewDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().recentlyViewDao())
    /**
     * getShopDomain and getShop read the same provider (id 8), so they differ only in name.
     */
    override fun getShopDomain(): ShopSelector = shopSelectorProvider.get()
    override fun getShop(): ShopSelector = shopSelectorProvider.get()
    override fun getForgotPasswordDataSource(): ForgotPasswordRemoteDataSource = createForgotPasswordRemoteDataSource()
    override fun getShoppingCartCache(): ShoppingCartCache = shoppingCartCacheProvider.get()
    override fun getAccountRepository(): RecentlySearchQueryDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().recentlySearchQueryDao())
    override fun getRestContract(): AigRestContract = aigRestContractProvider.get()
    override fun getAddressRepository(): ApiInfoDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().apiInfoDao())
    /**
     * getDataStore and getAigDataStore both read id 3.
     */
    override fun getDataStore(): AigDataStore = aigDataStoreProvider.get()
    override fun getAigDataStore(): AigDataStore = aigDataStoreProvider.get()
    /**
     * A new CurrencyInfoRepository is constructed on every call over the currency DAO, the IO
     * dispatcher and the formatter from id 9, so callers that need one instance must keep the
     * reference. Branches 7 and 8 each call this and so hold separate instances.
     */
    override fun getCurrencyInfoRepository(): CurrencyInfoRepository = CurrencyInfoRepository(Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().currencyDao()), DispatcherProvider.io(), currencyFormatterProvider.get())
    /**
     * A new retained component for each activity that survives configuration changes.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilder { ActivityRetainedComponentImpl(selfComponent) }
    /**
     * Hands back the CurrencyFormatter from id 9.
     */
    override fun getComponent(): CurrencyFormatter = currencyFormatterProvider.get()
    override fun authenticator(): Authenticator = authenticatorProvider.get()
    override fun getDao(): AdPlacementDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().adPlacementDao())
    /**
     * Always an immutable empty set, so no Boolean value is contributed.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()
    override fun getCartService(): NewsFeedTimestampDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().newsFeedTimestampDao())
    override fun getUserRepository(): EnvironmentConfigDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().environmentConfigDao())
    override fun getCatalogRepository(): RecentlySearchDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().recentlySearchDao())
    override fun getCheckoutRepository(): LiveChatConfigDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().liveChatConfigDao())
    override fun getWishlistRepository(): ConfigCacheTimeDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().configCacheTimeDao())
    /**
     * Each read of this property goes through id 21, which wraps the customer-session DataStore
     * from id 22.
     */
    override val customerSessionDataStoreFactory: CustomerSessionDataStoreFactory get() = customerSessionDataStoreFactoryProvider.get()
    override fun getLocalRepository(): SponsoredContentDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().sponsoredContentDao())
    override fun getAirshipDataStore(): AirshipDataStore = airshipDataStoreProvider.get()
    /**
     * Builds a new repository per call, like getLanguagesRepository and getCurrencyInfoRepository.
     */
    override fun getSelectedCountryRepository(): SelectedCountryRepository = SelectedCountryRepository(Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().selectedCountryDao()), DispatcherProvider.io())
    override fun getHttpClient(): OkHttpClient = okHttpClientProvider.get()
    override fun getSessionRepository(): ProductDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().productDao())
    /**
     * Returns the FirebaseTracker from id 15 typed as TrackingHelper; injectApplication assigns
     * the same provider's output to iTracker.
     */
    override fun getImageLoader(): TrackingHelper = dataProviderProvider.get()
    override fun getIoDispatcher(): CoroutineDispatcher = DispatcherProvider.io()
    override fun getLanguagesRepository(): LanguagesRepository = LanguagesRepository(Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().languageDao()), DispatcherProvider.io())
    /**
     * Yields the DomainChangeManager from id 7; building one requests the shop selector, the
     * database and several repositories.
     */
    override fun getGlobalConfig(): DomainChangeManager = domainUseCasesProvider.get()
    /**
     * Tracing a call: id 5 requests the OkHttp client (6), the Gson factory (14) and the REST
     * contract (2), and id 6 in turn requests ids 7, 2 and 11, so one call can walk most of the
     * graph.
     */
    override fun getApiService(): AigApiInterface = aigApiInterfaceProvider.get()
    override fun getConfigProvider(): TabsFeedDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().tabsFeedDao())
    override fun getPreferencesRepository(): GameOneDao = Preconditions.checkNotNullFromProvides(mallDatabaseProvider.get().gameOneDao())
    /**
     * Builds a fresh CustomerSession from the module's context on each call.
     */
    override fun getCustomerSession(): CustomerSession = CustomerSession(applicationModule.context)
    /**
     * Fills the application's fields, so it must run before the application reads any of them.
     * environmentConfigDao and languagesRepository come from getters, so this languagesRepository
     * is a different instance from the ones ShopSelector and DomainChangeManager hold.
     */
    override fun injectApplication(galtetiaApplication: GaltetiaApplication) {
        galtetiaApplication.let { application ->
            application.appTracker = appTrackerProvider.get()
            application.shoppingCartCache = shoppingCartCacheProvider.get()
            application.environmentConfigDao = getUserRepository()
            application.languagesRepository = getLanguagesRepository()
            application.aigRestContract = aigRestContractProvider.get()
            application.aigApiInterface = aigApiInterfaceProvider.get()
            application.currencyFormatter = currencyFormatterProvider.get()
            application.iTracker = dataProviderProvider.get()
            // Receives the NetworkMonitor provider itself rather than an instance, so the monitor
            // and its ConnectivityManager (ids 16 and 17) are built only when that scope calls
            // get().
            application.applicationInitializer = NetworkChangeCoroutineScope(networkMonitorProvider)
        }
    }

    /**
     * Same object as this; retainedComponentBuilder passes it to each
     * ActivityRetainedComponentImpl.
     */
    val selfComponent: AppComponent = this

    /**
     * Id 10. Every DAO getter starts here, so the first DAO request triggers the Room build and
     * its migrations.
     */
    val mallDatabaseProvider: Provider<MallDatabase> = ProviderUtils.providerOf(this, 10)

    /**
     * data store providers
     *
     *
     */
    val preferencesDataStoreProvider: Provider<DataStore<Preferences>> = ProviderUtils.providerOf(this, 4)
    @JvmField
    val aigDataStoreProvider: Provider<AigDataStore> = ProviderUtils.providerOf(this, 3)

    /**
     * Id 7 needs ids 8 and 10, and id 6 needs id 7, so the HTTP client cannot be built without the
     * shop selector and the database.
     */
    val domainUseCasesProvider : Provider<DomainChangeManager> = ProviderUtils.providerOf(this, 7)

    val cookiesPreferencesDataStoreProvider: Provider<DataStore<Preferences>> = ProviderUtils.providerOf(this, 13)

    val cookiesDataStoreProvider: Provider<CookiesDataStore> = ProviderUtils.providerOf(this, 12)

    /**
     * The cookie jar (11) combines an in-memory handler with one persisted through the cookies
     * store (12), which sits on the raw preferences DataStore from id 13.
     */
    val aigCookieJarProvider: Provider<AigCookieJar> = ProviderUtils.providerOf(this, 11)

    /**
     * remote retrofit providers
     *
     *
     */
    val gsonConverterFactoryProvider: Provider<GsonConverterFactory> = ProviderUtils.providerOf(this, 14)

    /**
     * Id 15 builds the tracker with no arguments.
     */
    @JvmField
    val dataProviderProvider: Provider<FirebaseTracker> = ProviderUtils.providerOf(this, 15)

    /**
     * ConnectivityManager (17) is the only input of NetworkMonitor (16).
     */
    val connectivityManagerProvider: Provider<ConnectivityManager> =
        ProviderUtils.providerOf(this, 17)

    val networkMonitorProvider: Provider<NetworkMonitor> =
        ProviderUtils.providerOf(this, 16)

    /**
     * Id 1 builds the cart cache with no dependencies.
     */
    val shoppingCartCacheProvider: Provider<ShoppingCartCache> = ProviderUtils.providerOf(this, 1)
    /**
     * Id 18 builds the Authenticator with its own EnvironmentConfigsRepository.
     */
    @JvmField
    val authenticatorProvider: Provider<Authenticator> =
        ProviderUtils.providerOf(this, 18)

    /**
     * Id 2: the REST contract built over the AIG data store (3), which ShopSelector, the API
     * interface and ShopUrlInterceptor all request.
     */
    val aigRestContractProvider: Provider<AigRestContract> = ProviderUtils.providerOf(this, 2)
    @JvmField
    val appTrackerProvider: Provider<AppTracker> = ProviderUtils.providerOf(this, 0)

    @JvmField
    val shopSelectorProvider: Provider<ShopSelector> = ProviderUtils.providerOf(this, 8)

    @JvmField
    val currencyFormatterProvider: Provider<CurrencyFormatter> = ProviderUtils.providerOf(this, 9)

    /**
     * The Airship pair mirrors the AIG one: id 19 wraps the DataStore from id 20.
     */
    val airshipPreferencesDataStoreProvider: Provider<DataStore<Preferences>> = ProviderUtils.providerOf(this, 20)
    val airshipDataStoreProvider: Provider<AirshipDataStore> = ProviderUtils.providerOf(this, 19)

    /**
     * Id 21 wraps this store (id 22) in CustomerSessionDataStoreFactory.
     */
    val customerSessionPreferencesDataStoreProvider: Provider<DataStore<Preferences>> = ProviderUtils.providerOf(this, 22)

    val customerSessionDataStoreFactoryProvider: Provider<CustomerSessionDataStoreFactory> = ProviderUtils.providerOf(this, 21)

    /**
     * Id 23 builds a ResponseCodeInterceptor with no arguments.
     */
    val analyticsTrackerProvider: Provider<ResponseCodeInterceptor> = ProviderUtils.providerOf(this, 23)

    /**
     * Id 24 yields a LogoutUseCase over a GaltetiaAccountRepository and its remote data source,
     * both backed by the API interface.
     */
    val galtetiaAccountRepositoryProvider: Provider<LogoutUseCase> = ProviderUtils.providerOf(this, 24)
    /**
     * Id 25 returns AdsProvider.instance, so that static must already be set when get() runs, or
     * checkNotNullFromProvides throws.
     */
    @JvmField
    val adsProviderProvider: Provider<AdsProvider> = ProviderUtils.providerOf(this, 25)

    /**
     * Builds a new data source per call over the API interface from id 5;
     * getForgotPasswordDataSource delegates here.
     */
    fun createForgotPasswordRemoteDataSource(): ForgotPasswordRemoteDataSource {
        return ForgotPasswordRemoteDataSource(aigApiInterfaceProvider.get())
    }

    /**
     * These helpers live in the companion, so they receive the component as a parameter and reach
     * its providers and getters through it.
     */
    companion object {
        @JvmStatic
        fun createCartRepository(appComponent: AppComponent): CartRepositoryImpl {
            // Each call builds a new CartRepositoryImpl over a new CartRemoteDataSource wrapping
            // the API interface.
            return CartRepositoryImpl(CartRemoteDataSource(appComponent.aigApiInterfaceProvider.get()))
        }

        @JvmStatic
        fun createEnvironmentConfigsRepository(appComponent: AppComponent): EnvironmentConfigsRepository {
            // Assembles a new repository on each call from the IO dispatcher, ten DAOs fetched
            // through the getters and the shop selector. The arguments are positional, so their
            // order must match the constructor. Branches 7 and 18 each call this, so
            // DomainChangeManager and Authenticator hold separate repository instances.
            return EnvironmentConfigsRepository(
                DispatcherProvider.io(),
                appComponent.getUserRepository(),
                appComponent.getCartService(),
                appComponent.getAddressRepository(),
                appComponent.getWishlistRepository(),
                appComponent.getSessionRepository(),
                appComponent.getPreferencesRepository(),
                appComponent.getDao(),
                appComponent.getPaymentRepository(),
                appComponent.getAccountRepository(),
                appComponent.getCheckoutRepository(),
                appComponent.shopSelectorProvider.get(),
            )
        }
    }

    /**
     * Id 6: the configured OkHttp client, also published to AigHttpClient.aigHttpClient.
     */
    val okHttpClientProvider: Provider<OkHttpClient> = ProviderUtils.providerOf(this, 6)

    /**
     * Id 5: the API interface built on the client, the Gson factory and the REST contract.
     */
    @JvmField
    val aigApiInterfaceProvider: Provider<AigApiInterface> = ProviderUtils.providerOf(this, 5)

    /**
     * Builds the binding registered under [providerId].
     */
    class SwitchingProvider<T>(
        val component: AppComponent,
        val providerId: Int
    ) : Provider<T> {

        // Branches that need Android state get their context here; checkNotNullFromProvides throws
        // NullPointerException if the module's context is null, so no constructor receives null.
        private fun getContextOrThrow(): Context {
            val context = component.applicationModule.context
            Preconditions.checkNotNullFromProvides(context)
            return context
        }

        // The unchecked casts hold only because each field declares the type its id builds; for
        // example, id 9 returns a CurrencyFormatter to a Provider<CurrencyFormatter>. Each call
        // runs the branch again. Branches 17 and 25 return objects obtained elsewhere, and every
        // other branch constructs something new.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            when (providerId) {
                0 -> {
                    return AppTracker() as T
                }

                1 -> {
                    return ShoppingCartCache() as T
                }

                2 -> {
                    val instance = AigRestContract(
                        getContextOrThrow(),
                        component.aigDataStoreProvider.get())
                    // Publishes the new contract in a static field so code without the component
                    // can read it; a later run of this branch replaces it.
                    AigRestContract.instance = instance
                    return instance as T
                }

                3 -> {
                    return AigDataStore(
                        component.preferencesDataStoreProvider.get(),
                    ) as T
                }

                4 -> {
                    return AigDataStoreProvider.createAigDataStore(getContextOrThrow()) as T
                }

                5 -> {
                    return AigApiProvider.provideAigApiInterface(
                        component.okHttpClientProvider.get(),
                        component.gsonConverterFactoryProvider.get(),
                        component.aigRestContractProvider.get()) as T
                }

                // Builds the client in three stages: application interceptors, network
                // interceptors, then pool and cache. contextOrThrow is kept for the cache
                // directory at the end.
                6 -> {
                    val contextOrThrow = getContextOrThrow()
                    // The 2 is a sizing hint for the two sets added below.
                    val interceptorsBuilder = SetBuilder.newSetBuilder<Interceptor>(2)
                    val domainChangeManager = component.domainUseCasesProvider.get()
                    val domainChangeInterceptor = DomainChangeInterceptor(domainChangeManager)
                    val domainInterceptors = setOf(domainChangeInterceptor)
                    Preconditions.checkNotNullFromProvides(domainInterceptors)
                    interceptorsBuilder.addAll(domainInterceptors)
                    val headerContext = getContextOrThrow()
                    val aigRestContract = component.aigRestContractProvider.get()
                    // HttpHeaderInterceptor and NoConnectivityInterceptor get the context, and
                    // ShopUrlInterceptor reads the REST contract from id 2.
                    val appInterceptors = setOf<Interceptor>(
                        HttpHeaderInterceptor(headerContext),
                        NoConnectivityInterceptor(headerContext),
                        ShopUrlInterceptor(aigRestContract),
                        RequestLoggingInterceptor()
                    )
                    Preconditions.checkNotNullFromProvides(appInterceptors)
                    interceptorsBuilder.addAll(appInterceptors)
                    // OkHttp runs application interceptors in the order they are added, which
                    // below is this built set's iteration order.
                    val interceptors = interceptorsBuilder.build()
                    val networkInterceptorsBuilder = SetBuilder.newSetBuilder<Interceptor>(1)
                    // OkHttp runs network interceptors only for requests that reach the network,
                    // so the cache-control interceptor does not see responses served from the
                    // cache configured below.
                    val networkInterceptorSet = setOf(Interceptors.cacheControlInterceptor)
                    Preconditions.checkNotNullFromProvides(networkInterceptorSet)
                    networkInterceptorsBuilder.addAll(networkInterceptorSet)
                    val networkInterceptors = networkInterceptorsBuilder.build()
                    val aigCookieJar = component.aigCookieJarProvider.get()
                    val builder = OkHttpClient.Builder()
                    // Every call made with this client sends and stores cookies through the jar
                    // from id 11.
                    builder.cookieJar(aigCookieJar)
                    builder.followSslRedirects(true)
                    builder.followRedirects(true)
                    // Connect, read and write each time out after 40 seconds.
                    builder.connectTimeout(40L, TimeUnit.SECONDS)
                    builder.readTimeout(40L, TimeUnit.SECONDS)
                    builder.writeTimeout(40L, TimeUnit.SECONDS)
                    for (interceptor in interceptors) {
                        builder.addInterceptor(interceptor)
                    }
                    for (interceptor in networkInterceptors) {
                        builder.addNetworkInterceptor(interceptor)
                    }
                    // Keeps up to 5 idle connections and evicts each one after 30 seconds idle.
                    builder.connectionPool(ConnectionPool(5, 30L, TimeUnit.SECONDS))
                    // 10L * 1024 * 1024 = 10,485,760 bytes (10 MiB) of HTTP cache under
                    // filesDir/retrofitCache; the Long literal keeps the product in Long.
                    builder.cache(Cache(File(contextOrThrow.filesDir.toString() + "/retrofitCache"), 10L * 1024 * 1024))
                    val client = builder.build()
                    // Publishes the client statically; another run of this branch builds a new
                    // client with its own pool and replaces the reference.
                    AigHttpClient.aigHttpClient = client
                    return client as T
                }

                9 -> {
                    return CurrencyFormatter() as T
                }

                // Branch order in the when does not matter, because each id matches exactly one
                // constant.
                8 -> {
                    val contextOrThrow = getContextOrThrow()
                    // ShopSelector receives three new repository instances from the getters. Its
                    // currencyFormatter is assigned in also after construction, so code run inside
                    // the ShopSelector constructor cannot see it.
                    return ShopSelector(
                        context = contextOrThrow,
                        dispatcher = DispatcherProvider.io(),
                        aigRestContract = component.aigRestContractProvider.get(),
                        selectedCountryRepository = component.getSelectedCountryRepository(),
                        currencyInfoRepository = component.getCurrencyInfoRepository() ,
                        languagesRepository = component.getLanguagesRepository()
                    ).also {  shopSelector->
                        shopSelector.currencyFormatter = component.currencyFormatterProvider.get()
                    } as T
                }

                10 -> {
                    val contextOrThrow = getContextOrThrow()
                    // The database is stored in MallDatabaseHolder before it is returned, so
                    // holder readers see the instance from the latest run. Migrations 1 through 10
                    // are registered; when Room finds no path from the on-disk version,
                    // fallbackToDestructiveMigration drops and recreates the tables, and stored
                    // rows are lost.
                    MallDatabaseHolder.mallDatabase = Room.databaseBuilder(contextOrThrow, MallDatabase::class.java, "mall.db")
                        .addMigrations(
                            MallDatabase.migration1, MallDatabase.migration2, MallDatabase.migration3,
                            MallDatabase.migration4, MallDatabase.migration5, MallDatabase.migration6,
                            MallDatabase.migration7, MallDatabase.migration8, MallDatabase.migration9,
                            MallDatabase.migration10
                        )
                        .fallbackToDestructiveMigration()
                        .build()
                    return Preconditions.checkNotNullFromProvides(MallDatabaseHolder.mallDatabase) as T
                }

                7 -> {
                    // Needs ids 8 and 10, three new repositories from the getters and a new
                    // EnvironmentConfigsRepository; because id 6 requests id 7, building the HTTP
                    // client reaches here.
                    return DomainChangeManager(
                        dispatcher = DispatcherProvider.io(),
                        shopSelector = component.shopSelectorProvider.get(),
                        mallDatabase = component.mallDatabaseProvider.get(),
                        selectedCountryRepository = component.getSelectedCountryRepository(),
                        currencyInfoRepository = component.getCurrencyInfoRepository(),
                        languagesRepository = component.getLanguagesRepository(),
                        environmentConfigsRepository = AppComponent.createEnvironmentConfigsRepository(component),
                    ) as T
                }
                11 -> {
                    val cookiesDataStore = component.cookiesDataStoreProvider.get()
                    // The cached handler keeps cookies in memory and the persisted one writes them
                    // through the cookies store from id 12.
                    return AigCookieJar(
                        aigCachedCookieHandler = AigCachedCookieHandler(),
                        aigPersistedCookieHandler = AigPersistedCookieHandler(cookiesDataStore)
                    ) as T
                }

                12 -> {
                    return CookiesDataStore(
                        component.cookiesPreferencesDataStoreProvider.get()
                    ) as T
                }

                13 -> {
                    return CookiesDataStoreProvider.createCookiesDataStore(getContextOrThrow()) as T
                }


                14 -> {
                    // Gson uses these adapters instead of reflection for exactly these nine types;
                    // registerTypeAdapter does not cover subclasses. LoginResponse is parsed by
                    // CheckoutStepLoginTypeAdapter.
                    val factory = GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(ProductRegular::class.java, ProductRegularTypeAdapter())
                            .registerTypeAdapter(Form::class.java, FormTypeAdapter())
                            .registerTypeAdapter(Messages::class.java, MessagesTypeAdapter())
                            .registerTypeAdapter(PhonePrefixes::class.java, PhonePrefixesTypeAdapter())
                            .registerTypeAdapter(ReturnReasonForm::class.java, ReturnReasonFormTypeAdapter())
                            .registerTypeAdapter(ShippingForm::class.java, ShippingFormTypeAdapter())
                            .registerTypeAdapter(PaymentMethodForm::class.java, PaymentMethodFormTypeAdapter())
                            .registerTypeAdapter(VersionInfo::class.java, VersionInfoTypeAdapter())
                            .registerTypeAdapter(LoginResponse::class.java, CheckoutStepLoginTypeAdapter())
                            .create()
                    )
                    return Preconditions.checkNotNullFromProvides(factory) as T
                }

                15 -> {
                    return FirebaseTracker() as T
                }
                17 -> {
                    // getSystemService can return null, and checkNotNullFromProvides turns that
                    // into a NullPointerException here rather than inside NetworkMonitor.
                    return Preconditions.checkNotNullFromProvides(
                        getContextOrThrow().getSystemService(ConnectivityManager::class.java)
                    ) as T
                }
                16 -> {
                    return NetworkMonitor(component.connectivityManagerProvider.get()) as T
                }

                18 -> {
                    // Gets its own EnvironmentConfigsRepository, separate from the one
                    // DomainChangeManager holds.
                    return Authenticator(
                        context = getContextOrThrow(),
                        dispatcher = DispatcherProvider.io(),
                        environmentConfigsRepository = AppComponent.createEnvironmentConfigsRepository(component),
                        shopSelector = component.shopSelectorProvider.get()
                    ) as T
                }
                19 -> {
                    return AirshipDataStore(
                        component.airshipPreferencesDataStoreProvider.get()
                    ) as T
                }

                20 -> {
                    // The Airship preferences store comes from DataStoreModule, unlike ids 4, 13
                    // and 22, which use their own provider objects.
                    return Preconditions.checkNotNullFromProvides(
                        DataStoreModule.provideAirshipDataStore(getContextOrThrow())
                    ) as T
                }

                21 -> {
                    return CustomerSessionDataStoreFactory(
                        component.customerSessionPreferencesDataStoreProvider.get()
                    ) as T
                }

                22 -> {
                    return CustomerSessionDataStoreProvider.createCustomerSessionDataStore(getContextOrThrow()) as T
                }

                23 -> {
                    return ResponseCodeInterceptor() as T
                }

                24 -> {
                    // Each run builds three layers: a remote data source over the API interface,
                    // the account repository over it, and the use case over that.
                    val gameOneRepository =
                        GaltetiaAccountRepository(
                            GaltetiaAccountRemoteDataSource(
                                component.aigApiInterfaceProvider.get()
                            )
                        )
                    return LogoutUseCase(gameOneRepository) as T
                }

                25 -> {
                    // Unlike most branches, this one constructs nothing and relies on AdsProvider
                    // having set instance earlier.
                    return Preconditions.checkNotNullFromProvides(AdsProvider.instance) as T
                }

                else -> throw AssertionError(providerId)
            }
        }
    }
}
