/*
 * Provides the live-chat data for one seller by forwarding the seller id unchanged to the API
 * interface inside safeApiCall, returning the resulting BaseResponse to LiveChatDataSource
 * callers.
 */
package com.mobile.remote.datasource.remote.livechat

import com.mobile.newFramework.objects.configs.LiveChatData
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import livechat.LiveChatDataSource

class LiveChatRemoteDataSource(private val aigApiInterface: AigApiInterface) : LiveChatDataSource {


    override suspend fun getLiveChatUrl(sellerId: String): BaseResponse<LiveChatData> = safeApiCall {
        aigApiInterface.getLiveChatUrl(sellerId)
    }
}
