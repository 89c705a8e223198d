/*
 * Holds the shop screen's state as LiveData: environment config, cart count, customer, wallet
 * balance, notification data and whether a game is active. Cart data flows from cartUpdateTrigger
 * through switchMap into a count that is also saved to ShoppingCartCache. Posting to
 * customerTrigger re-reads the customer and, when the current config allows, starts a wallet fetch
 * whose source replaces the previous one in walletData. logUserOut clears customer, wallet and
 * count before the logout use case runs on the injected dispatcher.
 */
package com.mobile.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.config.entity.EnvironmentConfigEntity
import app.livedata.SingleEventLiveData
import app.recent.tracking.RepositoryHolder
import account.LogoutUseCase
import cart.CartService
import com.mobile.authenticator.Authenticator
import com.mobile.controllers.LogoutManager
import com.mobile.gamification.GameState
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.notifications.NotificationsRepository
import com.mobile.jdomain.usecases.pay.GetPayWalletUseCase
import com.mobile.login.repository.UserSessionRepositoryDeprecated
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.objects.pay.WalletBalance
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.remote.common.AigHttpClient
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.ui.WarningMessage
import hexcodec.GetCheckoutCitiesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.usecase.AddressUpdateUseCase

class ShopViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getCartUseCase: GetCheckoutCitiesUseCase,
    loginRepository: UserSessionRepositoryDeprecated,
    environmentConfigsRepository: EnvironmentConfigsRepository,
    private val payWalletUseCase: GetPayWalletUseCase,
    private val gamificationRepository: GamificationRepository,
    private val getCustomerNotificationsUseCase: RepositoryHolder,
    private val submitCustomerNotificationClosedUseCase: AddressUpdateUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val authenticator: Authenticator,
    appTracker: AppTracker
) : ViewModel(), CoroutineScope {

    /**
     * coroutineContext exposes this IO scope, so coroutines launched on the ViewModel itself run
     * on IO; the methods below launch on viewModelScope instead.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    var channelId: String = ""
    /**
     * Posting any value, null included, re-runs the cart fetch through the switchMap in init.
     */
    val cartUpdateTrigger = MutableLiveData<Void?>()
    @JvmField
    var primeData: LiveData<EnvironmentConfigEntity?> = environmentConfigsRepository.dataSource.observeEnvironmentConfig()
        .flowOn(environmentConfigsRepository.dispatcher).asLiveData()
    val unreadMessageCount = MutableLiveData(0)
    val quickRatingData = MutableLiveData<QuickRating?>(null)
    /**
     * Mirrors the primeInfo of each config emission, or null when the config is null.
     */
    val tallaNex = MediatorLiveData<String?>()
    val cartItemsCount: LiveData<Int>
    val warningMessage = MutableLiveData<WarningMessage>()
    val customerTrigger = MutableLiveData<Void?>()
    @JvmField
    val customerLive: LiveData<CustomerEntity?>
    var customer = SingleEventLiveData<CustomerEntity?>()
    var walletData = MediatorLiveData<Resource<WalletBalance>>()
    /**
     * Detaches the wallet source added last, so each new customer trigger replaces the earlier
     * source instead of stacking another one.
     */
    private var removeWalletSource: (() -> Unit)? = null
    var gameActive = MutableLiveData<Boolean>()
    @JvmField
    val loginRequest = SingleEventLiveData<CustomerEntity?>()
    val requestLogin = SingleEventLiveData<CustomerEntity?>()

    init {
        // switchMap drops the previous liveData block when the trigger fires again, so only the
        // latest cart request keeps emitting.
        val cartUpdateData = cartUpdateTrigger.switchMap {
            liveData {
                var user = (getCartUseCase.repository as CartService).getCart()
                user.collect {
                    emit(it)
                }
            }
        }

        tallaNex.addSource(primeData) {
            tallaNex.postValue(it?.primeInfo)
        }

        // On success the count is cached and exposed, with a missing count exposed as 0; for
        // example a count of 3 saves 3 and emits 3. On failure 0 is emitted and the cache is left
        // untouched.
        cartItemsCount = cartUpdateData.map {
            if (it.isSuccess) {
                ShoppingCartCache.getInstance().save(it.data?.widgetValues?.count)
                it.data?.widgetValues?.count ?: 0
            } else {
                0
            }
        }

        appTracker.trackPage(TrackingPage.HOME)

        // Each trigger yields authenticator.customer, and the wallet fetch runs only as a side
        // effect.
        customerLive = customerTrigger.map {
            primeData.value?.let { settings ->
                //Disables wallets fetching if neither payWalletEnabled nor walletOverlay are set
                if (!settings.walletOverlay.isNullOrEmpty() || settings.payWalletEnabled) {

                    val cookieManager = AigHttpClient.aigHttpClient.cookieJar as AigCookieJar?

                    val sessionCookie = if (authenticator.isLoggedIn()) {
                        cookieManager?.galtetiaSessionCookie ?: ""
                    } else ""

                    viewModelScope.launch {
                        val payWallet = payWalletUseCase(sessionCookie, false)

                        // Removing before adding keeps at most one wallet source attached.
                        removeWalletSource?.invoke()
                        walletData.addSource(payWallet) {
                            walletData.postValue(payWallet.value)
                        }
                        removeWalletSource = { walletData.removeSource(payWallet) }
                    }
                }
            }
            authenticator.customer
        }

        // Forwards customer values into the single-event wrapper so each value is delivered once.
        customer.addSource(customerLive) {
            customer.postValue(it)
        }

        requestLogin.addSource(loginRequest) {
            requestLogin.postValue(it)
        }
    }

    fun logUserOut() {
        // Set directly rather than posted, so observers see null before the other posted resets
        // arrive.
        customer.value = null
        walletData.postValue(null)
        customerTrigger.postValue(null)
        (cartItemsCount as MutableLiveData<Int>).postValue(0)
        // LogoutManager.logout runs only for a logged-in user, whereas logoutUseCase.logout below
        // always runs.
        if (authenticator.isLoggedIn()) {
            LogoutManager.logout()
        }

        viewModelScope.launch(context = dispatcher) {
            logoutUseCase.logout()
        }
    }

    /**
     * Returns the state unchanged. ReadyToStart loads the configs before marking the game active,
     * and GameOver marks it inactive before resetting the config.
     */
    var gamificationState: (GameState) -> GameState = { state ->
        when (state) {
            is GameState.ReadyToStart -> viewModelScope.launch {
                gamificationRepository.loadGameConfigs()
                gameActive.postValue(true)
            }
            is GameState.Playing -> {}
            is GameState.GameOver -> {
                gameActive.postValue(false)
                gamificationRepository.resetGameConfig()
            }
            else -> {}
        }

        state
    }

    /**
     * Time left in the running game, 0 when no game countdown is active.
     */
    fun gameRemainingTimeMillis(): Long =
        if (gamificationRepository.isCountdownActive()) gamificationRepository.getRemainingTimeMillis() else 0L

    /**
     * Only a successful response updates the values. A missing quickRating leaves the previous
     * quickRatingData value in place.
     */
    fun fetchCustomerNotifications() {
        viewModelScope.launch {
            val customerNotificationsApiResponse =
                (getCustomerNotificationsUseCase.repository as NotificationsRepository).getNotifications()

            if (customerNotificationsApiResponse.isSuccess) {
                customerNotificationsApiResponse.data?.let {
                    unreadMessageCount.postValue(it.unreadMessages)
                    it.quickRating?.let { quickRating ->
                        quickRatingData.postValue(quickRating)
                    }
                }
            }
        }
    }

    /**
     * The close is submitted without its result being read.
     */
    fun handleCloseNotification() {
        viewModelScope.launch {
            (submitCustomerNotificationClosedUseCase.repository as NotificationsRepository).remoteDataSource
                .submitNotificationClose()
        }
    }

}
