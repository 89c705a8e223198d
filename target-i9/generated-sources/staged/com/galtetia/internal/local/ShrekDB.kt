package com.galtetia.internal.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.galtetia.internal.local.dao.ConfigCacheTimeDAO
import com.galtetia.internal.local.dao.PageDAO
import com.galtetia.internal.local.dao.ProductDAO
import com.galtetia.internal.local.entities.ConfigCacheTime
import com.galtetia.internal.local.entities.Page
import com.galtetia.internal.local.entities.ProductDTO

@Database(
    entities = [ConfigCacheTime::class, Page::class, ProductDTO::class],
    version = 1,
    exportSchema = true
)
abstract class ShrekDB : RoomDatabase() {

    abstract fun cacheDAO(): ConfigCacheTimeDAO
    abstract fun pageDAO(): PageDAO
    abstract fun productDAO(): ProductDAO

    companion object {
        @Volatile
        private var INSTANCE: ShrekDB? = null

        /**
         * The application context keeps the singleton from holding an Activity; after a version
         * change, all tables are dropped and rebuilt instead of migrated.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                ShrekDB::class.java,
                "shrek.db"
            )
                .fallbackToDestructiveMigration()
                .build()

        fun getInstance(context: Context): ShrekDB =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
    }
}
