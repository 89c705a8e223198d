package app.inbox.repository

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.inbox.Inbox
import kotlinx.coroutines.flow.Flow

/**
 * The inbox messages, one page per call, as a flow of loading and then the result.
 */
interface InboxRepository {
    suspend fun fetchMessages(page: Int): Flow<Resource<Inbox>>
}
