package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by chat_provider, so each provider keeps one config_request and one is_chat_enabled_on_pdv
 * flag.
 */
@Entity
data class LiveChatConfigEntity (@PrimaryKey(autoGenerate = false)
                                 @ColumnInfo(name = "chat_provider")
                                 @JvmField var chatProvider: String,
                                 @ColumnInfo(name = "config_request")
                                 @JvmField var configRequest: String,
                                 @ColumnInfo(name = "is_chat_enabled_on_pdv") @JvmField var isChatEnabledOnPdv: Boolean)
