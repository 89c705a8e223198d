package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.LiveChatConfigEntity;
import app.config.entity.LiveChatConfigWithEnvironment;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the live chat config read together with environment settings. Writes run inside a
 * transaction on Room's write path. Reads can be cancelled with the calling coroutine.
 */
public final class LiveChatConfigDao2 implements LiveChatConfigDao {
    public final RoomDatabase __db;
    public final LiveChatConfigDeleteStatement __preparedStmtOfClear;
    public final LiveChatConfigInsertionAdapter insertAdapter;

    /**
     * Both statement holders are built once per DAO and reuse their compiled SQL across calls.
     */
    public LiveChatConfigDao2(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new LiveChatConfigInsertionAdapter(database);
        this.__preparedStmtOfClear = new LiveChatConfigDeleteStatement(database);
    }

    @Override
    public final Object insertLiveChatConfig(final LiveChatConfigEntity config, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
                // the insert back.
                LiveChatConfigDao2.this.__db.beginTransaction();
                try {
                    LiveChatConfigDao2.this.insertAdapter.insert(config);
                    LiveChatConfigDao2.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LiveChatConfigDao2.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteLiveChatConfig(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The statement is acquired before the transaction and released in finally, after
                // endTransaction. This returns the shared statement even when the delete fails.
                SupportSQLiteStatement _stmt = LiveChatConfigDao2.this.__preparedStmtOfClear.acquire();
                LiveChatConfigDao2.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    LiveChatConfigDao2.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LiveChatConfigDao2.this.__db.endTransaction();
                    LiveChatConfigDao2.this.__preparedStmtOfClear.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public final Object getLiveChatConfig(Continuation<? super LiveChatConfigWithEnvironment> continuation) {
        // The comma join has no condition, so it is a cross join. LIMIT 1 yields a row only when
        // both tables hold at least one row; if either is empty the method returns null. The alias
        // is_chat_enable_pdv_salesforce must match the name looked up below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT LC.*, ENV.is_enable_chat, ENV.live_chat_button_id, ENV.chat_organization_id, ENV.chat_deployment_id, ENV.is_chat_enable_pdv AS is_chat_enable_pdv_salesforce FROM LiveChatConfigEntity AS LC, EnvironmentConfigEntity AS ENV LIMIT 1", 0);
        // The cancellation signal lets cancelling the coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable() {
            @Override
            public final LiveChatConfigWithEnvironment call() throws Exception {
                Boolean _tmp;
                Boolean _tmp_2;
                LiveChatConfigWithEnvironment liveChatConfigWithEnvironment;
                Cursor _cursor = DBUtil.query(LiveChatConfigDao2.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    // getColumnIndexOrThrow fails fast if a selected column or the alias above is
                    // renamed.
                    int _cursorIndexOfChatProvider = CursorUtil.getColumnIndexOrThrow(cursor, "chat_provider");
                    int _cursorIndexOfConfigRequest = CursorUtil.getColumnIndexOrThrow(cursor, "config_request");
                    int _cursorIndexOfIsChatEnabledOnPdv = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_enabled_on_pdv");
                    int _cursorIndexOfIsEnableChat = CursorUtil.getColumnIndexOrThrow(cursor, "is_enable_chat");
                    int _cursorIndexOfLiveChatButtonId = CursorUtil.getColumnIndexOrThrow(cursor, "live_chat_button_id");
                    int _cursorIndexOfChatOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_organization_id");
                    int _cursorIndexOfChatDeploymentId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_deployment_id");
                    int _cursorIndexOfIsChatEnablePdvSalesforce = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_enable_pdv_salesforce");
                    boolean enableChat = false;
                    boolean enablePdvSalesforce = false;
                    if (cursor.moveToFirst()) {
                        String chatProvider = cursor.isNull(_cursorIndexOfChatProvider) ? null : cursor.getString(_cursorIndexOfChatProvider);
                        String configRequest = cursor.isNull(_cursorIndexOfConfigRequest) ? null : cursor.getString(_cursorIndexOfConfigRequest);
                        // Booleans are stored as integers. NULL stays null, 0 is false, and any
                        // other value is true, so 2 reads as true.
                        Integer _tmpVal = cursor.isNull(_cursorIndexOfIsChatEnabledOnPdv) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsChatEnabledOnPdv));
                        Boolean _tmp2 = _tmpVal == null ? null : Boolean.valueOf(_tmpVal.intValue() != 0);
                        Integer _tmpVal2 = cursor.isNull(_cursorIndexOfIsEnableChat) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsEnableChat));
                        if (_tmpVal2 == null) {
                            _tmp = null;
                        } else {
                            if (_tmpVal2.intValue() != 0) {
                                enableChat = true;
                            }
                            _tmp = Boolean.valueOf(enableChat);
                        }
                        String liveChatButtonId = cursor.isNull(_cursorIndexOfLiveChatButtonId) ? null : cursor.getString(_cursorIndexOfLiveChatButtonId);
                        String chatOrganizationId = cursor.isNull(_cursorIndexOfChatOrganizationId) ? null : cursor.getString(_cursorIndexOfChatOrganizationId);
                        String chatDeploymentId = cursor.isNull(_cursorIndexOfChatDeploymentId) ? null : cursor.getString(_cursorIndexOfChatDeploymentId);
                        Integer _tmpVal3 = cursor.isNull(_cursorIndexOfIsChatEnablePdvSalesforce) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsChatEnablePdvSalesforce));
                        if (_tmpVal3 == null) {
                            _tmp_2 = null;
                        } else {
                            if (_tmpVal3.intValue() != 0) {
                                enablePdvSalesforce = true;
                            }
                            _tmp_2 = Boolean.valueOf(enablePdvSalesforce);
                        }
                        // Constructor order is provider, request, pdv flag, enable flag, three
                        // ids, then the Salesforce pdv flag. It differs from the column order read
                        // above.
                        liveChatConfigWithEnvironment = new LiveChatConfigWithEnvironment(chatProvider, configRequest, _tmp2, _tmp, liveChatButtonId, chatOrganizationId, chatDeploymentId, _tmp_2);
                    } else {
                        liveChatConfigWithEnvironment = null;
                    }
                    return liveChatConfigWithEnvironment;
                } finally {
                    // The cursor and the pooled query object are both released even when mapping a
                    // row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
