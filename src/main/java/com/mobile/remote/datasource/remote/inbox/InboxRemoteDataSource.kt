/*
 * Fetches one page of inbox messages for InboxService, forwarding the page number unchanged to the
 * injected AigApiInterface inside safeApiCall.
 */
package com.mobile.remote.datasource.remote.inbox

import app.inbox.InboxService
import com.mobile.newFramework.objects.inbox.Inbox
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class InboxRemoteDataSource(private val aigApi: AigApiInterface) : InboxService {
    override suspend fun getInboxMessages(page: Int): BaseResponse<Inbox> =
            safeApiCall { aigApi.getInboxMessages(page) }
}
