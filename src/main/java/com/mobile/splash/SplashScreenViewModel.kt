/*
 * Turns the startup country and language check into a splash screen state. dispatchAction launches
 * the check in viewModelScope, with the upstream flow moved to the injected dispatcher. A private
 * FlowCollector maps each emitted choice onto the shared viewState. No choice, or an excluded shop
 * id, posts Unavailable. Any other chosen country updates the tracking language, the account
 * country info and the country configs, then posts Ready, then records the country for crash
 * reports and tracking.
 */
package com.mobile.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.repository.tallevik.TalleVikHandler
import com.mobile.jdomain.usecases.configs.CheckCountryAndLanguageUseCase
import com.mobile.login.jumiaaccount.GaltetiaAccountSDK
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.analytics.Logger2
import splash.SplashScreenView
import performance.PerformanceTracer
import crash.AppPreferences
import com.mobile.repository.TalleVikRepositoryHandler

class SplashScreenViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val appTracker: AppTracker,
    private val checkCountryAndLanguageUseCase: CheckCountryAndLanguageUseCase,
    private val talleVikHandler: TalleVikHandler
) : ViewModel(), SplashScreenView {

    /**
     * The collector below is the only writer in this class; getSplashState hands out this same
     * instance.
     */
    private val viewState = SingleEventLiveData<SplashState?>()

    override fun getSplashState(): SingleEventLiveData<SplashState?> = viewState

    /**
     * Runs the country/language check on a coroutine and reports the outcome through splashState;
     * without a countryCode the country saved by an earlier choice is checked.
     */
    override fun dispatchAction(action: SplashAction.InitStartupConfig) {
        val countryCode = action.countryCode
        val trace = PerformanceTracer.startTrace("splashScreenViewModel_checkAvailableCountries")
        try {
            // The fallback country is computed inside the coroutine, on the viewModelScope
            // dispatcher. flowOn moves only the upstream flow work to dispatcher, so the collector
            // still runs in the coroutine's own context.
            viewModelScope.launch {
                checkCountryAndLanguageUseCase
                    .checkCountryAndLanguage(countryCode ?: TalleVikRepositoryHandler.saveSingleCountryAndLanguageIfNeededAndGetCountryIso())
                    .flowOn(dispatcher)
                    .collect(CountrySelectionCollector(this@SplashScreenViewModel))
            }
        } finally {
            trace.stop()
        }
    }

    /**
     * Holds the view model so it can reach its private viewState, appTracker and talleVikHandler.
     * Every emitted value is handled, so a flow that emits several choices posts several states.
     */
    private class CountrySelectionCollector(
        private val viewModel: SplashScreenViewModel
    ) : FlowCollector<CheckCountryAndLanguageUseCase.CountryChoice> {
        override suspend fun emit(value: CheckCountryAndLanguageUseCase.CountryChoice) {
            when (value) {
                is CheckCountryAndLanguageUseCase.CountryChoice.NoChoice ->
                    viewModel.viewState.postValue(SplashState.Unavailable)

                is CheckCountryAndLanguageUseCase.CountryChoice.CountryChose -> {
                    // The comparison ignores case, so "za" also counts as unavailable, and none of
                    // the setup below runs for these shops.
                    val isUnavailable = value.shopId.equals("ZA", ignoreCase = true) ||
                        value.shopId.equals("TZ", ignoreCase = true) ||
                        value.shopId.equals("CM", ignoreCase = true)

                    if (isUnavailable) {
                        viewModel.viewState.postValue(SplashState.Unavailable)
                    } else {
                        // The text before the first underscore becomes the tracked language; for
                        // example, "en_NG" gives "en", and a code without "_" is used whole. When
                        // the choice has no language code, this block and editCountryInfo are
                        // skipped.
                        value.languageCode?.let { languageCode ->
                            val languageToSet = languageCode.substringBefore("_")
                            viewModel.appTracker.setLanguage(languageToSet)
                            GaltetiaAccountSDK.editCountryInfo()
                        }

                        // Called before Ready is posted, so configs for the shop are requested
                        // before observers are told to continue.
                        viewModel.talleVikHandler.initCountryConfigs(value.shopId)
                        viewModel.viewState.postValue(SplashState.Ready)

                        val countryName = value.shopId
                        // If setting the crash key throws, the error is logged as a warning and
                        // ignored, so setCountry below still runs.
                        try {
                            AppPreferences.getInstance().crashlytics.setCustomKey("SELECTED_COUNTRY", countryName)
                        } catch (ex: Exception) {
                            Logger2.logWarning("Ignored key pair: SELECTED_COUNTRY,$countryName")
                        }

                        // The country is tracked in upper case; for example, shop "ng" is sent as
                        // "NG".
                        viewModel.appTracker.setCountry(value.shopId.uppercase())
                    }
                }
            }
        }
    }
}
