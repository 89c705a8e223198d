package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.mobile.jdb.MallDatabase;

/**
 * No WHERE clause, so every ProductDTO row is removed.
 */
public final class DeleteAllProductsStatement extends SharedSQLiteStatement {
    public DeleteAllProductsStatement(MallDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ProductDTO";
    }
}
