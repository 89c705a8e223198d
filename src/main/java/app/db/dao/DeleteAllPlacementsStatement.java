package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * No WHERE clause; executing this clears the whole PlacementDTO table.
 */
public final class DeleteAllPlacementsStatement extends SharedSQLiteStatement {
    public DeleteAllPlacementsStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM PlacementDTO";
    }
}
