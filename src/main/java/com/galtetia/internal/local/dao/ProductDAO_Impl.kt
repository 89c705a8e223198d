/*
 * Stores and reads product SKUs and their page numbers through Room. readProducts and readSkus
 * share the cursor handling of every query, and write runs the shared delete statements in a
 * transaction. Products are keyed by SKU, so inserting an existing SKU replaces its row, and a
 * product's page number decides which getProductsFromPage call returns it.
 */
package com.galtetia.internal.local.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.galtetia.internal.local.entities.ProductDTO
import java.util.concurrent.Callable

/**
 * Hand-written ProductDAO on Room. Reads that select only product_sku leave pagenumber null.
 */
class ProductDAO_Impl(private val database: RoomDatabase) : ProductDAO {

    private val insertionAdapter = object : EntityInsertionAdapter<ProductDTO>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ProductDTO` (`product_sku`,`pagenumber`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductDTO) {
            statement.bindString(1, entity.sku)
            val pageNumber = entity.pagenumber
            // A null page number is stored as SQL NULL. Such a product matches no page query and
            // is not removed when pages are deleted.
            if (pageNumber == null) statement.bindNull(2) else statement.bindLong(2, pageNumber.toLong())
        }
    }

    private val removeBySku = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM ProductDTO where product_sku = ?"
    }

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM ProductDTO"
    }

    private suspend fun readProducts(statement: RoomSQLiteQuery): List<ProductDTO> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // Columns are looked up by name, and getColumnIndex gives -1 for a column the
                // query did not select. This is why a missing pagenumber column is read as null
                // below.
                val skuIndex = getColumnIndex(cursor, "product_sku")
                val pageIndex = getColumnIndex(cursor, "pagenumber")
                // The list is sized to the row count, so an empty result gives an empty list, not
                // null.
                val result = ArrayList<ProductDTO>(cursor.count)
                while (cursor.moveToNext()) {
                    val page = if (pageIndex == -1 || cursor.isNull(pageIndex)) null else cursor.getInt(pageIndex)
                    result.add(ProductDTO(cursor.getString(skuIndex), page))
                }
                result
            } finally {
                cursor.close()
                statement.release()
            }
        })

    private suspend fun readSkus(statement: RoomSQLiteQuery): List<String> =
        CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val result = ArrayList<String>(cursor.count)
                while (cursor.moveToNext()) {
                    // Column 0 is the single product_sku column that both SKU queries select.
                    result.add(cursor.getString(0))
                }
                result
            } finally {
                cursor.close()
                statement.release()
            }
        })

    private suspend fun write(sharedStatement: SharedSQLiteStatement, bindSku: String?) {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = sharedStatement.acquire()
            // Only removeBySku has a placeholder, so a null bindSku is what lets deleteAll run
            // unbound.
            if (bindSku != null) statement.bindString(1, bindSku)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // Returns the compiled statement to its SharedSQLiteStatement for reuse, even when
                // the delete throws.
                sharedStatement.release(statement)
            }
        })
    }

    override suspend fun getAllProducts(): List<ProductDTO>? =
        readProducts(RoomSQLiteQuery.acquire("SELECT * FROM ProductDTO", 0))

    override suspend fun getProduct(sku: String): List<ProductDTO>? {
        // product_sku is the primary key, so the list has at most one product. It is empty for an
        // unknown SKU.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ProductDTO Where product_sku = ?", 1)
        statement.bindString(1, sku)
        return readProducts(statement)
    }

    override suspend fun getAllProductSkus(): List<String>? =
        readSkus(RoomSQLiteQuery.acquire("SELECT ProductDTO.product_sku FROM ProductDTO", 0))

    override suspend fun insertAll(vararg dataEntities: ProductDTO) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // All the products given go in one transaction. A pagenumber with no matching Page
                // row makes the foreign key reject the insert, because foreign keys are on.
                insertionAdapter.insert(dataEntities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun removeProduct(sku: String) = write(removeBySku, sku)

    /**
     * Passes null, because the statement has no placeholder to bind.
     */
    override suspend fun deleteAllProducts() = write(deleteAll, null)

    override suspend fun getProductsFromPage(number: Int): List<String>? {
        // With rows A on page 2, B on page 2 and C with a NULL page, getProductsFromPage(2) gives
        // A and B. NULL never equals a number, so C is never returned.
        val statement = RoomSQLiteQuery.acquire("SELECT product_sku FROM ProductDTO where pagenumber=?", 1)
        statement.bindLong(1, number.toLong())
        return readSkus(statement)
    }
}
