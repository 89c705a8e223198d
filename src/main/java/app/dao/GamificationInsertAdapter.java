/*
 * Binds a GamificationDTO to Room's prepared INSERT OR REPLACE statement, filling placeholders 1
 * to 4 in the column order given by createQuery.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import valsadex.GamificationDTO;

import androidx.room.RoomDatabase;

public final class GamificationInsertAdapter extends EntityInsertionAdapter<GamificationDTO> {
    public GamificationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GamificationDTO` (`target`,`play_after`,`campaign_time`,`gamificationId`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, GamificationDTO gamificationDTO) {
        String target = gamificationDTO.target;
        // Null text fields are stored as SQL NULL through bindNull.
        if (target == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, target);
        }
        String playAfter = gamificationDTO.playAfter;
        if (playAfter == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, playAfter);
        }
        statement.bindLong(3, gamificationDTO.campaignTime);
        // rowId fills gamificationId, so inserting a DTO whose id matches an existing row replaces
        // that row, while a new id adds another row; getGamification copies this column back into
        // rowId.
        statement.bindLong(4, gamificationDTO.rowId);
    }
}
