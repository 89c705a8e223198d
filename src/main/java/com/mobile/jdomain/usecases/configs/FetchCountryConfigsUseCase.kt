/*
 * Fetches the country configuration and distributes its parts to the repositories that consume it.
 * fetchCountryConfigs gets a response from the gateway and hands it to saveCountryConfigs, which
 * can also be called directly with a response obtained elsewhere. Each constructor repository is
 * held only under a narrower interface type, so this class reaches it through that interface
 * alone. Each optional section gives its listener either the loaded value or its failure or
 * dismiss callback.
 */
package com.mobile.jdomain.usecases.configs

import about.listeners.AboutCmsListener
import advertising2.RemoteAdsDataSource
import app.country2.TalleVikRepository2
import app.tallevik.TalleVikGateway
import app.gamification.GamificationListener
import app.shipping.FreeShippingCallback
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.freeshipping.FreeShippingRepository
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.pojo.BaseResponse
import languages.SettingsSource
import sponsored.SponsoredContentListener

class FetchCountryConfigsUseCase
    constructor(
        talleVikRepository: TalleVikGateway,
        environmentConfigsRepository: EnvironmentConfigsRepository,
        mobileAboutCmsRepository: MobileAboutCmsRepository,
        gamificationContentRepository: GamificationContentRepository,
        sponsoredContentRepository: SponsoredContentRepository,
        freeShippingRepository: FreeShippingRepository,
        currencyInfoRepository: CurrencyInfoRepository,
        languagesRepository: LanguagesRepository,
        adsConfigsRepository: AdsConfigsRepository,
    ) {
        // The same object fetches the configs and, as the last-but-one step of a save, stores
        // them.
        private val talleVikGateway: TalleVikGateway = talleVikRepository
        private val environmentConfigs: EnvironmentConfigsRepository = environmentConfigsRepository
        private val aboutCmsListener: AboutCmsListener = mobileAboutCmsRepository
        private val gamificationListener: GamificationListener = gamificationContentRepository
        private val sponsoredContentListener: SponsoredContentListener = sponsoredContentRepository
        private val freeShippingCallback: FreeShippingCallback = freeShippingRepository
        // This assignment compiles only because currencyInfoRepository is a TalleVikRepository2;
        // only its saveCountryConfigs is used here.
        private val currencyInfo: TalleVikRepository2 = currencyInfoRepository
        private val settingsSource: SettingsSource = languagesRepository
        private val remoteAdsDataSource: RemoteAdsDataSource = adsConfigsRepository

        /**
         * Performs the country configs fetch
         */
        suspend fun fetchCountryConfigs(): Boolean {
            // The result is whatever saveCountryConfigs returns for this response.
            val response = talleVikGateway.fetchCountryConfigs()
            return saveCountryConfigs(response)
        }

        suspend fun saveCountryConfigs(response: BaseResponse<CountryConfigs>): Boolean {
            // An unsuccessful response returns false and writes nothing.
            if (!response.hadSuccess()) return response.hadSuccess()
            // A successful response with no metadata returns true yet saves nothing, so true does
            // not guarantee stored configs.
            val countryConfigs = response.metadata ?: return response.hadSuccess()
            // The steps run in this order with no try/catch, so an exception from any call skips
            // the later ones and propagates to the caller.
            environmentConfigs.insertEnvironmentConfig(countryConfigs)
            remoteAdsDataSource.saveGads(countryConfigs.gads)
            // The fallback runs when mobileAboutCms is null; gamification, sponsored content and
            // free shipping below repeat this loaded-or-failure pattern.
            countryConfigs.mobileAboutCms?.let { aboutCms -> aboutCmsListener.onLoaded(aboutCms) }
                ?: run { aboutCmsListener.onFailure() }
            countryConfigs.gamification?.let { gamification -> gamificationListener.onGamification(gamification) }
                ?: run { gamificationListener.onDismiss() }
            countryConfigs.sponsoredContent?.let { sponsoredContent ->
                sponsoredContentListener.onSponsoredContentLoaded(
                    sponsoredContent,
                )
            } ?: run { sponsoredContentListener.onSponsoredContentFailed() }
            countryConfigs.freeShipping?.let { freeShipping -> freeShippingCallback.showFreeShipping(freeShipping) }
                ?: run { freeShippingCallback.dismiss() }
            // The second argument is passed as null.
            currencyInfo.saveCountryConfigs(countryConfigs, null)
            // Unlike the sections above, a null languages list triggers no callback; the languages
            // are updated together with the currency ISO from the same configs.
            countryConfigs.languages?.let { languages ->
                settingsSource.updateLanguages(
                    languages = languages,
                    currencyIso = countryConfigs.currencyIso,
                )
            }
            talleVikGateway.saveCountryConfigs(countryConfigs)
            environmentConfigs.insertLiveChatConfig(countryConfigs)
            // Only reached after a successful response, so this returns true.
            return response.hadSuccess()
        }
    }
