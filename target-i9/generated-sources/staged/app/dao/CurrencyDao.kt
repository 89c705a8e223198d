package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.CurrencyDTO

/**
 * Holds the currency settings row, which CurrencyDaoImpl reads and writes.
 */
@Dao
interface CurrencyDao {
    /**
     * Returns the first row's symbol. Null means an empty table or a NULL value.
     */
    @Query("SELECT CurrencyDTO.currency_symbol FROM CurrencyDTO")
    suspend fun getCurrencySymbol(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(currency: CurrencyDTO)

    /**
     * Returns null when no currency row has been stored.
     */
    @Query("SELECT * FROM CurrencyDTO LIMIT 1")
    suspend fun getCurrency(): CurrencyDTO?
}
