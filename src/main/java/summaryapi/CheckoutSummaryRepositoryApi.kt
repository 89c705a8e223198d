package summaryapi

import app.checkout5.FetchSummaryResponse
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/** The order summary of the new checkout. */
interface CheckoutSummaryRepositoryApi {
    suspend fun getCheckoutSummary(): Flow<Resource<FetchSummaryResponse>>
}
