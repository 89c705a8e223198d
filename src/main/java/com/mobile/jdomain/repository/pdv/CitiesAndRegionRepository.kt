/*
 * Implements LocationRepository by forwarding region and city lookups to two remote sources, each
 * held through its service interface. Each lookup comes in two forms wrapping the same underlying
 * call: a Flow built by performRequestData and a single Resource built by toResource.
 */
package com.mobile.jdomain.repository.pdv

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.remote.datasource.remote.pdv.CitiesRemoteDataSource
import com.mobile.remote.datasource.remote.pdv.RegionsRemoteDataSource
import kotlinx.coroutines.flow.Flow
import locations.LocationRepository
import app.checkout3.CitiesService
import app.checkout3.RegionsService

class CitiesAndRegionRepository(
    remoteRegionsDataSource: RegionsRemoteDataSource,
    remoteCitiesDataSource: CitiesRemoteDataSource
) : LocationRepository {

    /**
     * The constructor arguments are kept only as RegionsService and CitiesService, so just those
     * interfaces' methods are reachable here.
     */
    private val regionsDataSource: RegionsService = remoteRegionsDataSource
    private val citiesDataSource: CitiesService = remoteCitiesDataSource

    /**
     * Makes the same fetchCities call as fetchCities below; only the wrapper differs, giving a
     * Flow instead of one Resource.
     */
    override suspend fun observeCities(idRegion: String): Flow<Resource<Cities>> {
        return performRequestData {
            citiesDataSource.fetchCities(
                regionId = idRegion
            )
        }
    }

    override suspend fun fetchRegions(): Resource<Regions> {
        return toResource {
            regionsDataSource.getRegions()
        }
    }

    override suspend fun fetchCities(idRegion: String): Resource<Cities> {
        return toResource {
            citiesDataSource.fetchCities(
                regionId = idRegion
            )
        }
    }

    /**
     * Flow counterpart of fetchRegions, sharing the same getRegions call.
     */
    override suspend fun getRegions(): Flow<Resource<Regions>> {
        return performRequestData {
            regionsDataSource.getRegions()
        }
    }
}
