package com.galtetia.internal.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galtetia.internal.local.entities.Page

@Dao
interface PageDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg dataEntities: Page)

    @Query("DELETE FROM Page")
    suspend fun deleteAllProducts()

    /**
     * One entry per stored Page row; empty when nothing is cached.
     */
    @Query("SELECT number FROM Page")
    suspend fun numberOfPages(): List<Int>?
}
