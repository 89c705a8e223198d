package com.mobile.jdomain.usecases.jcheckout

import app.repository.wrappers.RepositoryWrapper
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.newFramework.utils.prefs.AigDataStore.PreferencesKeys
import com.mobile.remote.datasource.local.StoreRatingLocalDataSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull

/**
 * Decides whether the rating dialog has to be shown: always while the first-time flag is unset or true,
 * afterwards only when the review interval has passed since the dialog was last shown.
 * Every time the dialog is shown, the first-time flag is cleared and the current time is saved as the last shown date.
 */
class ShowRatingDialogUseCase(
        private val storeRatingRepository: RepositoryWrapper,
        private var aigDataStore: AigDataStore
) {
    /**
     * Days that must pass after the last shown date before the dialog is offered again.
     */
    private val reviewIntervalDays = 30

    suspend fun getInAppReviewDialogLastShownDate(): Long {
        // A zero here counts as no stored date: now is saved and returned, so the interval starts
        // from this call.
        var lastShownMilli = (storeRatingRepository.repository as StoreRatingLocalDataSource).getLaunchDateCount()
        if (lastShownMilli == 0L) {
            lastShownMilli = System.currentTimeMillis()
            aigDataStore.saveData(PreferencesKeys.IN_APP_REVIEW_LAST_SHOWN, lastShownMilli)
        }
        return lastShownMilli
    }

    suspend fun hasToShowRateAppDialog(isFirstTime: Boolean?): Boolean {
        // Null (flag never written) counts as first time, like true.
        if (isFirstTime != false) {
            return true
        }
        val currentTimeMilli = System.currentTimeMillis()
        val lastShownMilli = getInAppReviewDialogLastShownDate()
        // Inclusive bound: shown at day 0, offered again from exactly day 30 (30 * 86,400,000 ms
        // later).
        return currentTimeMilli >= (lastShownMilli + TimeUnit.DAYS.toMillis(reviewIntervalDays.toLong()))
    }

    suspend operator fun invoke(): Boolean {
        val isFirstTime = (storeRatingRepository.repository as StoreRatingLocalDataSource).aigDataStore.getData(PreferencesKeys.RATING_DIALOG_FIRST_TIME).firstOrNull()
        val showRate = hasToShowRateAppDialog(isFirstTime)
        if (showRate) {
            // Showing the dialog restarts the interval and clears the first-time flag.
            resetCheckoutDateToShowInAppReview()
        }

        return showRate
    }

    suspend fun resetCheckoutDateToShowInAppReview() {
        aigDataStore.saveData(PreferencesKeys.RATING_DIALOG_FIRST_TIME, false)
        aigDataStore.removeData(PreferencesKeys.IN_APP_REVIEW_LAST_SHOWN)
        aigDataStore.saveData(PreferencesKeys.IN_APP_REVIEW_LAST_SHOWN, System.currentTimeMillis())
    }
}
