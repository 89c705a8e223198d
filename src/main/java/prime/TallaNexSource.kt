/*
 * Fetches the TallaNex response as a suspend call returning a Flow of Resource-wrapped results.
 */
package prime

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.tallanex.TallaNexRemoteResponse
import kotlinx.coroutines.flow.Flow

interface TallaNexSource {
    suspend fun fetchTallaNex(): Flow<Resource<TallaNexRemoteResponse>>
}
