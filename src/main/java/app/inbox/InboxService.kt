/*
 * Fetches one page of inbox messages through a suspending call that returns a BaseResponse.
 */
package app.inbox

import com.mobile.newFramework.objects.inbox.Inbox
import com.mobile.newFramework.pojo.BaseResponse

interface InboxService {
    suspend fun getInboxMessages(page: Int): BaseResponse<Inbox>
}
