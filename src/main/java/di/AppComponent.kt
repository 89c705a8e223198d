/*
 * Declares the accessors an implementing component must provide so that code outside the graph can
 * pull shared objects: the network stack (HTTP client, API interface, rest contract), caches and
 * data store, authenticator, IO dispatcher, DAOs, tracking and currency formatting. Each accessor
 * is identified only by its return type, and several names describe something other than what they
 * return, so callers should choose by type.
 */
package di

import app.feed.db.NewsFeedTimestampDao
import app.feed.db.TabsFeedDao

import app.db.dao.ApiInfoDao
import app.db.dao.ConfigCacheTimeDao
import app.db.dao.EnvironmentConfigDao
import app.db.dao.GameOneDao
import app.db.dao.ProductDao
import app.db.dao.RecentlySearchDao
import app.db.dao.RecentlySearchQueryDao
import app.db.dao.RecentlyViewDao

import app.dao.LiveChatConfigDao
import app.dao.SponsoredContentDao

import currency.CurrencyFormatter

import com.mobile.authenticator.Authenticator
import com.mobile.jdb.dao.AdPlacementDao
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.domain.DomainChangeManager

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

import tracking.TrackingHelper

interface AppComponent {
    /**
     * Returns the tabs feed DAO.
     */
    fun getConfigProvider(): TabsFeedDao
    fun getRestContract(): AigRestContract
    fun getApiService(): AigApiInterface
    fun getShoppingCartCache(): ShoppingCartCache
    fun getHttpClient(): OkHttpClient
    fun getDataStore(): AigDataStore
    fun authenticator(): Authenticator
    fun getGlobalConfig(): DomainChangeManager
    fun getIoDispatcher(): CoroutineDispatcher
    /**
     * Returns the tracking helper, not an image loader.
     */
    fun getImageLoader(): TrackingHelper
    fun getComponent(): CurrencyFormatter
    fun getShopDomain(): ShopSelector

    /**
     * These getters return DAOs, one per type, despite their repository names.
     */
    fun getUserRepository(): EnvironmentConfigDao
    fun getWishlistRepository(): ConfigCacheTimeDao
    fun getCatalogRepository(): RecentlySearchDao
    fun getAccountRepository(): RecentlySearchQueryDao
    fun getCheckoutRepository(): LiveChatConfigDao
    fun getPaymentRepository(): RecentlyViewDao
    fun getAddressRepository(): ApiInfoDao
    fun getSessionRepository(): ProductDao
    fun getPreferencesRepository(): GameOneDao
    fun getLocalRepository(): SponsoredContentDao

    fun getDao(): AdPlacementDao
    fun getAppTracker(): AppTracker
    /**
     * Returns the news feed timestamp DAO.
     */
    fun getCartService(): NewsFeedTimestampDao
    fun getForgotPasswordDataSource(): ForgotPasswordRemoteDataSource
}
