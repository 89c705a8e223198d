package checkoutsummary

import app.checkout5.FetchSummaryResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The summary step of the new checkout.
 */
interface CheckoutSummaryDataSource {
    suspend fun getCheckoutSummary(): BaseResponse<FetchSummaryResponse>
}
