package com.galtetia.internal.local.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.galtetia.internal.local.entities.Page
import java.util.concurrent.Callable

/**
 * Hand-written PageDAO on Room. Deleting the pages also deletes their products (foreign key
 * cascade).
 */
class PageDAO_Impl(private val database: RoomDatabase) : PageDAO {

    private val insertionAdapter = object : EntityInsertionAdapter<Page>(database) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `Page` (`number`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Page) {
            statement.bindLong(1, entity.number.toLong())
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM Page"
    }

    override suspend fun insertAll(vararg dataEntities: Page) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(dataEntities)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteAllProducts() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAll.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteAll.release(statement)
            }
        })
    }

    override suspend fun numberOfPages(): List<Int>? {
        val statement = RoomSQLiteQuery.acquire("SELECT number FROM Page", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val result = ArrayList<Int>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(cursor.getInt(0))
                }
                result
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}
