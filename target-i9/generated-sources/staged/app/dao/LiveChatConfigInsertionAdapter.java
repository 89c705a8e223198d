package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.LiveChatConfigEntity;

import androidx.room.RoomDatabase;

public final class LiveChatConfigInsertionAdapter extends EntityInsertionAdapter<LiveChatConfigEntity> {
    public LiveChatConfigInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LiveChatConfigEntity entity) {
        String chatProvider = entity.chatProvider;
        if (chatProvider == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, chatProvider);
        }
        String configRequest = entity.configRequest;
        if (configRequest == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, configRequest);
        }
        statement.bindLong(3, entity.isChatEnabledOnPdv ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a row that conflicts on a key is replaced rather than failing.
        return "INSERT OR REPLACE INTO `LiveChatConfigEntity` (`chat_provider`,`config_request`,`is_chat_enabled_on_pdv`) VALUES (?,?,?)";
    }
}
