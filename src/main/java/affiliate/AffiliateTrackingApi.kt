/*
 * Suspending call that sends affiliate tracking parameters and returns a response with no payload.
 */
package affiliate

import com.mobile.newFramework.pojo.BaseResponse

interface AffiliateTrackingApi {

    suspend fun trackAffiliate(
        params: Map<String, String>
    ): BaseResponse<Void?>

}
