/*
 * Room data access for the GameOneDTO table, offering a blocking read of the first row and two
 * coroutine writes that insert games or clear the table. All three work against the one
 * RoomDatabase passed to the constructor. Both writes hand a Callable to CoroutinesRoom.execute,
 * and each Callable opens, marks and ends its own transaction. The insert adapter and the delete
 * statement are built once in the constructor and reused on every call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.GameOneEntity;


import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GameOneDaoImpl implements GameOneDao {
    public final RoomDatabase database;
    public final GameOneDtoInsertAdapter gameOneInsertAdapter;
    public final DeleteAllGameOneStatement deleteGameOneStatement;

    public GameOneDaoImpl(RoomDatabase mallDatabase) {
        this.database = mallDatabase;
        this.gameOneInsertAdapter = new GameOneDtoInsertAdapter(mallDatabase);
        this.deleteGameOneStatement = new DeleteAllGameOneStatement(mallDatabase);
    }

    @Override
    public final GameOneEntity getGameOne() {
        GameOneEntity gameOneEntity;
        Integer isGameActiveValue;
        Boolean isGameActive;
        // Takes a pooled query with no arguments; LIMIT 1 with no ORDER BY means that, when the
        // table holds several rows, SQLite decides which one comes back.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM GameOneDTO Limit 1", 0);
        // Room throws here when this blocking read is called inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws IllegalArgumentException.
            int isGameActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_game_active");
            int endOfCampaignTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_of_campaign_time");
            int campaignTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_time");
            int startAfterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_after");
            int gameRestartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "game_restart");
            int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "target");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                // The flag is stored as an integer: NULL stays null, 0 gives false, and any other
                // value, such as 1 or 2, gives true.
                if (cursor.isNull(isGameActiveIndex)) {
                    isGameActiveValue = null;
                } else {
                    isGameActiveValue = Integer.valueOf(cursor.getInt(isGameActiveIndex));
                }
                if (isGameActiveValue == null) {
                    isGameActive = null;
                } else {
                    isGameActive = Boolean.valueOf(isGameActiveValue.intValue() != 0);
                }
                gameOneEntity = new GameOneEntity(isGameActive, cursor.isNull(endOfCampaignTimeIndex) ? null : Long.valueOf(cursor.getLong(endOfCampaignTimeIndex)), cursor.isNull(campaignTimeIndex) ? null : Long.valueOf(cursor.getLong(campaignTimeIndex)), cursor.isNull(startAfterIndex) ? null : cursor.getString(startAfterIndex), cursor.isNull(gameRestartIndex) ? null : Long.valueOf(cursor.getLong(gameRestartIndex)), cursor.isNull(targetIndex) ? null : cursor.getString(targetIndex));
                // id is not a constructor argument, so it is set after the entity is built.
                gameOneEntity.id = cursor.getInt(idIndex);
            } else {
                // An empty table gives null rather than an exception.
                gameOneEntity = null;
            }
            return gameOneEntity;
        } finally {
            // Runs on every path, including a failed column lookup, so the cursor is always closed
            // and the query goes back to Room's pool.
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final Object insertGames(GameOneEntity[] games, Continuation<? super Unit> continuation) {
        // The true argument tells Room the work runs in a transaction; the returned Object is the
        // coroutine result for the caller's Continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                GameOneDaoImpl.this.database.beginTransaction();
                try {
                    // All games go in within one transaction; if any insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls every insert
                    // back.
                    GameOneDaoImpl.this.gameOneInsertAdapter.insert(games);
                    GameOneDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GameOneDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAllGames(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The shared statement is acquired before the transaction and released in finally
                // after it ends, so it goes back even when the delete throws.
                SupportSQLiteStatement statement = GameOneDaoImpl.this.deleteGameOneStatement.acquire();
                GameOneDaoImpl.this.database.beginTransaction();
                try {
                    // There is nothing to bind; every GameOneDTO row is cleared, and the returned
                    // count is ignored.
                    statement.executeUpdateDelete();
                    GameOneDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GameOneDaoImpl.this.database.endTransaction();
                    GameOneDaoImpl.this.deleteGameOneStatement.release(statement);
                }
            }
        }, continuation);
    }
}
