package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause; executing this clears the whole PlacementDTO table.
 */
public final class DeleteAllPlacementsStatement extends SharedSQLiteStatement {
    public DeleteAllPlacementsStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM PlacementDTO";
    }
}
