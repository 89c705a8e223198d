/*
 * Sends a sponsored-product tracking request on the injected dispatcher after appending the stored
 * advertising ID to the URL as a cookie query parameter.
 */
package com.mobile.jdomain.usecases.sponsorproducts

import android.net.Uri
import com.mobile.jdomain.repository.sponsoredcontent.SponsoredProductsRepository
import com.mobile.newFramework.utils.prefs.AigDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TrackSponsorProductsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val sponsoredProductsRepository: SponsoredProductsRepository,
    private val aigDataStore: AigDataStore
) {
    suspend fun trackSponsorProducts(url: String?) {
        withContext(dispatcher) {
            // Takes only the current value from the data-store flow rather than collecting further
            // updates.
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            // A null url is parsed as an empty string; appendQueryParameter encodes the
            // advertising ID into the query.
            val uri = Uri.parse(url.orEmpty())
                .buildUpon()
                .appendQueryParameter("cookie", advertisingId)
                .build()
            val encodedUri = uri.toString()
            sponsoredProductsRepository.sponsoredProductsApi.trackSponsorProducts(encodedUri)
        }
    }
}
