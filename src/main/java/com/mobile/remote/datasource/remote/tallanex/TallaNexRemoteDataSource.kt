/*
 * Implements TallaNexRepository with a single parameterless fetch, passed straight to the API
 * interface inside safeApiCall and returned as a BaseResponse of TallaNexRemoteResponse.
 */
package com.mobile.remote.datasource.remote.tallanex

import app.nortenix.TallaNexRepository
import com.mobile.newFramework.objects.tallanex.TallaNexRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class TallaNexRemoteDataSource(private val aigApiInterface: AigApiInterface) : TallaNexRepository {
    override suspend fun fetchTallaNex(): BaseResponse<TallaNexRemoteResponse> = safeApiCall { aigApiInterface.fetchTallaNex() }
}
