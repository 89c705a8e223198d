/*
 * Serves InboxRepository by passing a paged inbox-message fetch from the remote data source
 * through performRequestData and returning the resulting Flow of Resource.
 */
package com.mobile.jdomain.repository.inbox

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.inbox.InboxRemoteDataSource
import app.inbox.repository.InboxRepository
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.inbox.Inbox
import kotlinx.coroutines.flow.Flow

class InboxRepositoryImpl constructor(
  private val inboxDataSource: InboxRemoteDataSource
) : InboxRepository{

  /**
   * The page argument goes straight to getInboxMessages without any validation here.
   */
  override suspend fun fetchMessages(page: Int): Flow<Resource<Inbox>> =
    performRequestData {
      inboxDataSource.getInboxMessages(page)
    }
}
