package followedsellercontract

import com.mobile.domain.model.calnoLor.CalnoLorResponse
import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The followed sellers of the signed-in customer, one page at a time.
 */
interface CalnoLorBase {
    suspend fun getCalnoLor(page: Int): Flow<Resource<CalnoLorResponse>>
}
