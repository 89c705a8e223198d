/*
 * Copies an offline CountryConfigs object into each domain repository that keeps part of it. Each
 * optional section goes to its repository's loaded handler when present, or to its failure or
 * dismiss handler when absent, so no repository keeps stale state for that section. Languages are
 * updated only when present. The main repository receives the whole configs last.
 */
package com.mobile.jdomain.usecases.configs

import androidx.annotation.VisibleForTesting
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.tallevik.freeshipping.FreeShippingRepository
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.tallevik.languages.LanguagesRepository
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.objects.configs.CountryConfigs

class FetchOfflineCountryConfigsUseCase(
    private val talleVikRepository: TalleVikRepository,
    private val environmentConfigsRepository: EnvironmentConfigsRepository,
    private val mobileAboutCmsRepository: MobileAboutCmsRepository,
    private val gamificationContentRepository: GamificationContentRepository,
    private val sponsoredContentRepository: SponsoredContentRepository,
    private val freeShippingRepository: FreeShippingRepository,
    private val currencyInfoRepository: CurrencyInfoRepository,
    private val languagesRepository: LanguagesRepository,
    private val adsConfigsRepository: AdsConfigsRepository,
) {

    @VisibleForTesting
    suspend fun writeCountryConfigs(countryConfigs: CountryConfigs?) {
            // A null configs writes nothing, so every repository keeps its previous state.
            if (countryConfigs == null) return

            environmentConfigsRepository.insertEnvironmentConfig(countryConfigs)
            adsConfigsRepository.saveGads(countryConfigs.gads)
            // Absent cms content calls onFailure rather than being skipped, so the repository
            // learns there is none.
            countryConfigs.mobileAboutCms?.let { mobileAboutCmsRepository.onLoaded(it) } ?: mobileAboutCmsRepository.onFailure()
            countryConfigs.gamification?.let { gamificationContentRepository.onGamification(it) } ?: gamificationContentRepository.onDismiss()
            countryConfigs.sponsoredContent?.let { sponsoredContentRepository.onSponsoredContentLoaded(it) } ?: sponsoredContentRepository.onSponsoredContentFailed()
            countryConfigs.freeShipping?.let { freeShippingRepository.showFreeShipping(it) } ?: freeShippingRepository.dismiss()
            currencyInfoRepository.saveCountryConfigs(countryConfigs, null)
            // Unlike the sections above, missing languages trigger no call, so earlier language
            // data stays; the currency ISO is passed alongside.
            countryConfigs.languages?.let {
                languagesRepository.updateLanguages(it, countryConfigs.currencyIso)
            }
            // Saved after every section repository has been updated.
            talleVikRepository.saveCountryConfigs(countryConfigs)
        }
}
