/*
 * Serves the external links section for ExternalLinksApi by forwarding the call to the injected
 * AigApiInterface and returning its result, wrapped by safeApiCall, as a BaseResponse.
 */
package com.mobile.remote.datasource.remote.getExternalLinks

import app.externallinks.ExternalLinksApi
import com.mobile.newFramework.objects.links.ExternalLinksSection
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class GetExternalLinksRemoteDataSource(private val aigApiInterface: AigApiInterface): ExternalLinksApi {
    override suspend fun getExternalLinks(): BaseResponse<ExternalLinksSection> = safeApiCall { aigApiInterface.getExternalLinks() }
}
