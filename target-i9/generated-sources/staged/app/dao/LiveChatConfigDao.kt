package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.config.entity.LiveChatConfigEntity
import app.config.entity.LiveChatConfigWithEnvironment

@Dao
interface LiveChatConfigDao {
    @Query("DELETE FROM LiveChatConfigEntity")
    suspend fun deleteLiveChatConfig()

    /**
     * Pairs the rows of both tables and keeps one. It returns null if either table is empty. The
     * alias maps is_chat_enable_pdv to is_chat_enable_pdv_salesforce.
     */
    @Query("SELECT LC.*, ENV.is_enable_chat, ENV.live_chat_button_id, ENV.chat_organization_id, ENV.chat_deployment_id, ENV.is_chat_enable_pdv AS is_chat_enable_pdv_salesforce FROM LiveChatConfigEntity AS LC, EnvironmentConfigEntity AS ENV LIMIT 1")
    suspend fun getLiveChatConfig(): LiveChatConfigWithEnvironment?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLiveChatConfig(liveChatConfigEntity: LiveChatConfigEntity)
}
