/*
 * Sends a "QA Change Country" event only when getSessionId returns non-empty, for example "from
 * abc to kenya" for countryName "Kenya".
 */
package com.mobile.availablecountries

import app.analytics.CrashReporter
import com.mobile.jdomain.repository.tallevik.selectedcountry.SelectedCountryRepository

/**
 * - Tracks change of country on QA
 */
internal suspend fun trackQAChangeCountry(countryName: String) {

    val currentCountry = SelectedCountryRepository.getInstance().getSessionId()
    if (currentCountry.isNotEmpty()) {
        CrashReporter.trackEvent("QA Change Country", "from ${currentCountry} to ${countryName.lowercase()}", 1)
    }
}
