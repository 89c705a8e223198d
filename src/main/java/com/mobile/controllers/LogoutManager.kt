/*
 * Singleton that clears per-user state on logout and then reloads shared configuration. logout
 * runs on the caller's thread, but three steps are launched as coroutines and may still be running
 * when it returns: wiping the cookie manager, deleting the stored user ID, and loading game
 * configs. The cookie wipe uses GlobalScope, the user ID removal uses this object's own IO scope,
 * and the game configs use the repository's scope.
 */
package com.mobile.controllers

import app.analytics.StringSetStore
import app.context.AppContextHolder
import com.mobile.authenticator.Authenticator
import com.mobile.fcm.PushTokenHandler
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.common.AigHttpClient
import com.mobile.tracking.gtm.AppTracker
import app.cookies.CookieSynchronizer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LogoutManager : CoroutineScope {
    /**
     * IO-dispatched scope; coroutineContext below delegates to it, so the bare launch inside
     * logout runs here.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun logout() {
        // The HTTP client's cookies and the shared cookie manager's cookies are separate stores,
        // so both are cleared.
        AigHttpClient.clearCookies()
        val cookieManager = CookieSynchronizer.cookieManager
        // Skips the background launch when the cookie manager holds nothing.
        if (cookieManager.hasCookies()) {
            GlobalScope.launch(Dispatchers.IO) {
                cookieManager.removeAllCookies(null)
            }
        }
        val set = StringSetStore.getStringSet()
        // Emptying the set in place before dropping the reference means any holder of that same
        // set instance also sees it empty.
        set.clear()
        StringSetStore.stringSet = null
        // CLEARING THE COMPLETE CART SAVED DATA
        ShoppingCartCache.getInstance().clean()
        // CLEAR SESSION
        Authenticator.getInstance().clearCustomerSession()
        PushTokenHandler.getInstance().talleVikRepository.clearPushToken()
        // logout does not wait for this removal to finish.
        launch {
            AigDataStore.getInstance(AppContextHolder.application.applicationContext)
                .removeData(AigDataStore.PreferencesKeys.USER_ID)
        }

        // Game configs are reloaded through the repository's own coroutine scope, not through this
        // object's scope.
        GamificationRepository.getInstance(
            MallDatabase.getInstance().gameOneDao(), MallDatabase.getInstance().gamificationDao()
        ).let { repository -> repository.launch { repository.loadGameConfigs() } }

        // A new repository is built on every logout from the database DAOs and the shop selector,
        // and loadConfigs is called on it straight away.
        EnvironmentConfigsRepository(
            Dispatchers.IO,
            MallDatabase.getInstance().environmentConfigDao(),
            MallDatabase.getInstance().newsFeedTimestampDao(),
            MallDatabase.getInstance().apiInfoDao(),
            MallDatabase.getInstance().configCacheTimeDao(),
            MallDatabase.getInstance().productDao(),
            MallDatabase.getInstance().gameOneDao(),
            MallDatabase.getInstance().adPlacementDao(),
            MallDatabase.getInstance().recentlyViewDao(),
            MallDatabase.getInstance().recentlySearchQueryDao(),
            MallDatabase.getInstance().liveChatConfigDao(),
            ShopSelector.getInstance()
        ).loadConfigs()
        // CLEAR GTM SAVED DATA
        AppTracker.getInstance().setUserID("")
    }
}
