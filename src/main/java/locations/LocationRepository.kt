/*
 * Suspend contract for region and city data: the fetch methods return one Resource result, while
 * observeCities and getRegions return a Flow of Resource updates.
 */
package locations

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.Regions
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    suspend fun observeCities(query: String) : Flow<Resource<Cities>>

    suspend fun fetchRegions(): Resource<Regions>

    suspend fun fetchCities(query: String): Resource<Cities>

    suspend fun getRegions(): Flow<Resource<Regions>>
}
