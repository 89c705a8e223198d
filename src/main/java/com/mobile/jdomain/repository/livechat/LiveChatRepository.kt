/*
 * Fetches the live chat URL for a chat id from a remote data source, wrapped in
 * performRequestData.
 */
package com.mobile.jdomain.repository.livechat

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.livechat.LiveChatRemoteDataSource
import livechat.LiveChatDataSource

class LiveChatRepository(liveChatDataSource: LiveChatRemoteDataSource) {
    private val dataSource: LiveChatDataSource = liveChatDataSource

    /**
     * The cast cannot fail, because the constructor only accepts the remote type.
     */
    fun getLiveChatUrl(liveChatId: String) = performRequestData {
        (dataSource as LiveChatRemoteDataSource).getLiveChatUrl(
            liveChatId
        )
    }

}
