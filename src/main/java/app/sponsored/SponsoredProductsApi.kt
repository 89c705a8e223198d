/*
 * Declares suspending calls that fetch sponsored products from a parameter map and report a
 * tracking value.
 */
package app.sponsored

import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.pojo.BaseResponse

interface SponsoredProductsApi {

    suspend fun fetchSponsoredProducts(params: Map<String, String?>): BaseResponse<SponsoredList>

    suspend fun trackSponsorProducts(value: String): BaseResponse<Unit>
}
