/*
 * Reads the stored in-app review last-shown value from AigDataStore, as the rating data source.
 */
package com.mobile.remote.datasource.local

import api.RatingLocalDataSource
import com.mobile.newFramework.utils.prefs.AigDataStore
import kotlinx.coroutines.flow.firstOrNull

class StoreRatingLocalDataSource(
    val aigDataStore: AigDataStore,
): RatingLocalDataSource {

    /**
     * Only the first emission is taken, and 0L is returned when the flow is empty or emits null.
     */
    override suspend fun getLaunchDateCount(): Long {
        return aigDataStore.getData(
            AigDataStore.PreferencesKeys.IN_APP_REVIEW_LAST_SHOWN,
        ).firstOrNull() ?: 0L
    }

}
