/*
 * Empties the GaltetiaAccountDTO table from a coroutine, running one reused DELETE statement
 * inside a database transaction.
 */
package com.mobile.jdb.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

class GaltetiaAccountDaoImpl(private val database: RoomDatabase) : GaltetiaAccountDao {

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM GaltetiaAccountDTO"
    }

    override suspend fun clear() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAll.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAll.release(statement)
            }
        })
    }
}
