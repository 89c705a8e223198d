/*
 * Fetches API information from the remote source and, on a successful response with sections,
 * flags the configurations section as outdated when its md5 differs from the stored copy, then
 * saves each section's name, md5 and url. The comparison must read the store before the insert
 * replaces it. The response is returned wrapped in a Resource whether or not it succeeded.
 */
package com.mobile.jdomain.repository.apiinfo

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.configs.ApiInformation
import com.mobile.newFramework.objects.configs.Sections
import com.mobile.remote.datasource.remote.ApiInfoRemoteDataSource
import app.config.ApiInformationSource
import app.db.dao.ApiInfoDao
import app.config.entity.ApiInfoEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ApiInfoRepository(
    private val configStore: ApiInfoDao,
    private val remoteDataSource: ApiInfoRemoteDataSource,
    private val dispatcher: CoroutineDispatcher
) : ApiInformationSource, CoroutineScope by CoroutineScope(dispatcher) {

    companion object {
        var instance: ApiInfoRepository? = null
    }

    override suspend fun getApiInformation(): Resource<ApiInformation> {
        val response = remoteDataSource.getApiInfo()
        if (response.hadSuccess()) {
            response.metadata?.sections?.let { oldSections ->
                getOutDatedConfigSection(oldSections)?.let {
                    response.metadata?.addOutDatedSections(it)
                }

                configStore.insertApiInfo(oldSections.map { section ->
                    ApiInfoEntity(section.name, section.md5, section.url)
                }.toCollection(ArrayList()))
            }
        }

        return toResource { response }
    }

    // Returns "configurations" when its md5 differs from the stored one, else null.
    private suspend fun getOutDatedConfigSection(sections: Sections): String? {
        // The stored record is read on the repository's dispatcher.
        val md5 = withContext(dispatcher) { configStore.getApiInfo() }
        val currentMd5Key = sections.find { it.name == "configurations" }

        // A missing configurations section compares as null, so it counts as outdated only when a
        // stored md5 exists, and two null values match.
        return if (currentMd5Key?.md5 != md5?.md5) {
            "configurations"
        } else null
    }

}
