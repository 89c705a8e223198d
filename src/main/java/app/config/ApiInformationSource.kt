/*
 * Supplies API information through a suspending call that wraps the result in a Resource.
 */
package app.config

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.configs.ApiInformation

interface ApiInformationSource {
    suspend fun getApiInformation(): Resource<ApiInformation>
}
