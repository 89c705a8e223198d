package app.db.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

/**
 * Parameter 1 is the sku. Binding NULL deletes nothing, since sku = NULL is never true.
 */
public final class DeleteProductBySkuStatement extends SharedSQLiteStatement {
    public DeleteProductBySkuStatement(RoomDatabase mallDatabase) {
        super(mallDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ProductDTO where sku = ?";
    }
}
