package flows

import app.catalog.CatalogSponsorRequester
import valsadex.SponsoredContentDTO
import kotlinx.coroutines.flow.Flow

interface ReactiveSource {

    fun observeSelectedCountry(): Flow<String>

    /**
     * Both writes suspend before handing back a Flow of untyped results.
     */
    suspend fun saveCountry(requester: CatalogSponsorRequester): Flow<Any>

    suspend fun updateLanguage(countryCode: String, languageCode: String): Flow<Any>

    fun observeCart(): Flow<SponsoredContentDTO>
}
