/*
 * Writes a GameOneEntity into GameOneDTO for Room's insertion adapter, binding each nullable field
 * as SQL NULL or its value and the Boolean flag as an integer. bind fills positions 1 to 7 in the
 * column order of createQuery, and OR REPLACE overwrites a row that clashes on a key.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.entity.GameOneEntity;

import androidx.room.RoomDatabase;

public final class GameOneDtoInsertAdapter extends EntityInsertionAdapter {
    public GameOneDtoInsertAdapter(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        GameOneEntity gameOneEntity = (GameOneEntity) entity;
        Boolean isGameActive = gameOneEntity.isGameActive;
        // Boolean to integer: true gives 1, false gives 0 and null stays null, which matches
        // getGameOne reading any non-zero value back as true.
        Integer isGameActiveValue = isGameActive == null ? null : Integer.valueOf(isGameActive.booleanValue() ? 1 : 0);
        if (isGameActiveValue == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, isGameActiveValue.intValue());
        }
        // The Long fields are unboxed only after the null check, since unboxing a null for
        // bindLong would throw.
        Long endOfCampaignTime = gameOneEntity.endOfCampaignTime;
        if (endOfCampaignTime == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, endOfCampaignTime.longValue());
        }
        Long campaignTime = gameOneEntity.campaignTime;
        if (campaignTime == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, campaignTime.longValue());
        }
        String startAfter = gameOneEntity.startAfter;
        if (startAfter == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, startAfter);
        }
        Long gameRestart = gameOneEntity.gameRestart;
        if (gameRestart == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, gameRestart.longValue());
        }
        String target = gameOneEntity.target;
        if (target == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, target);
        }
        // id has no null check and is always bound; nullif in createQuery turns an id of 0 into
        // NULL.
        supportSQLiteStatement.bindLong(7, gameOneEntity.id);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GameOneDTO` (`is_game_active`,`end_of_campaign_time`,`campaign_time`,`start_after`,`game_restart`,`target`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }
}
