package com.galtetia.internal.local.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.galtetia.internal.local.entities.ConfigCacheTime
import java.util.concurrent.Callable

/**
 * Hand-written ConfigCacheTimeDAO on Room. Each write runs in its own transaction.
 */
class ConfigCacheTimeDAO_Impl(private val database: RoomDatabase) : ConfigCacheTimeDAO {

    private val insertionAdapter = object : EntityInsertionAdapter<ConfigCacheTime>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ConfigCacheTime` (`cacheTime`,`cacheId`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ConfigCacheTime) {
            val cacheTime = entity.cacheTime
            if (cacheTime == null) statement.bindNull(1) else statement.bindLong(1, cacheTime)
            statement.bindLong(2, entity.cacheId)
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM ConfigCacheTime"
    }

    override suspend fun startCacheTime(dataEntities: ConfigCacheTime) {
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

    override suspend fun getCacheTime(): ConfigCacheTime? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ConfigCacheTime Limit 1", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor: Cursor = query(database, statement, false, null)
            try {
                if (cursor.moveToFirst()) {
                    val cacheTimeIndex = getColumnIndexOrThrow(cursor, "cacheTime")
                    val cacheIdIndex = getColumnIndexOrThrow(cursor, "cacheId")
                    ConfigCacheTime(if (cursor.isNull(cacheTimeIndex)) null else cursor.getLong(cacheTimeIndex)).apply {
                        cacheId = cursor.getLong(cacheIdIndex)
                    }
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun invalidateCacheTime() {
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
}
