/*
 * Keeps what a move to another country domain needs: the repository that stores the selected
 * domain and gives the session and user ids, the repositories for currency configuration and
 * language, and the shop selector rebuilt from them. updateCountryDomain stores the new domain
 * before it reads anything, then hands all of it to ShopSelector.refreshShop. domainChangeEvents
 * is a replaying flow that collectors reach through domainChanges.
 */
package com.mobile.utils.domain

import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.atomic.AtomicReference

class DomainChangeManager(
    private val dispatcher: CoroutineDispatcher,
    private val shopSelector: ShopSelector,
    internal val mallDatabase: MallDatabase,
    private val selectedCountryRepository: SelectedCountryRepository,
    private val currencyInfoRepository: CurrencyInfoRepository,
    private val languagesRepository: LanguagesRepository,
    internal val environmentConfigsRepository: EnvironmentConfigsRepository,
) {

    /**
     * Created on first use only; the dispatcher carries no Job, so CoroutineScope adds one of its
     * own.
     */
    internal val scope by lazy { CoroutineScope(dispatcher) }

    /** The domain the app last moved to: requests under way together all get the move, which is applied once. */
    internal val movedTo = AtomicReference<String>()

    /**
     * With replay = 1 the latest signal is kept, so a collector that subscribes after a change
     * still gets that change once.
     */
    internal val domainChangeEvents = MutableSharedFlow<Unit>(replay = 1)
    val domainChanges = domainChangeEvents

    internal suspend fun updateCountryDomain(newDomain: String) {
        // Stored first, so every read below runs after the new domain is in place.
        selectedCountryRepository.setValue(newDomain)
        val sessionId = selectedCountryRepository.getSessionId()
        val currencyInfo = currencyInfoRepository.fetchCountryConfigs()
        val language = languagesRepository.getLanguageCode()
        val userId = selectedCountryRepository.getUserId()
        // The refresh comes last, once the session, user, language and currency values have all
        // been read; a failing fetch above throws before the shop is touched.
        shopSelector.refreshShop(
            sessionId = sessionId,
            domain = newDomain,
            userUid = userId,
            language = language,
            talleVik = currencyInfo,
        )
    }
}
