package livechat

import com.mobile.newFramework.objects.configs.LiveChatData
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The live chat address for a seller's chat.
 */
interface LiveChatDataSource {
    suspend fun getLiveChatUrl(sellerId: String): BaseResponse<LiveChatData>
}
