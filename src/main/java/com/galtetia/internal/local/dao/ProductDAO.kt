/*
 * Reads, writes and deletes cached product rows, each identified by SKU and tagged with a page
 * number, so the products of one page can be listed.
 */
package com.galtetia.internal.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galtetia.internal.local.entities.ProductDTO

@Dao
interface ProductDAO {

    /**
     * With a List return type, Room gives an empty list rather than null when no row matches.
     */
    @Query("SELECT * FROM ProductDTO")
    suspend fun getAllProducts(): List<ProductDTO>?

    @Query("SELECT * FROM ProductDTO Where product_sku = :sku")
    suspend fun getProduct(sku: String): List<ProductDTO>?

    @Query("SELECT ProductDTO.product_sku FROM ProductDTO")
    suspend fun getAllProductSkus(): List<String>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg dataEntities: ProductDTO)

    /**
     * Deletes every row with this SKU; an unknown SKU deletes nothing.
     */
    @Query("DELETE FROM ProductDTO where product_sku = :sku")
    suspend fun removeProduct(sku: String)

    @Query("DELETE FROM ProductDTO")
    suspend fun deleteAllProducts()

    /**
     * Returns only the SKUs whose pagenumber equals the given number exactly.
     */
    @Query("SELECT product_sku FROM ProductDTO where pagenumber=:number")
    suspend fun getProductsFromPage(number: Int): List<String>?

}
