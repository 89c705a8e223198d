package com.mobile.jdb.dao

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

/** The signed-in account's row; emptied on login and logout. */
@Entity
data class GaltetiaAccountDTO(
    @PrimaryKey @ColumnInfo(name = "customer_id") @JvmField val customerId: String
)

@Dao
interface GaltetiaAccountDao {
    @Query("DELETE FROM GaltetiaAccountDTO")
    suspend fun clear()
}
