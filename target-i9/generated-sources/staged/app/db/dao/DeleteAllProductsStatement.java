package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * No WHERE clause, so every ProductDTO row is removed.
 */
public final class DeleteAllProductsStatement extends SharedSQLiteStatement {
    public DeleteAllProductsStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ProductDTO";
    }
}
