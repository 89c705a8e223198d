/*
 * Keeps the SKUs of recently viewed products. It records, clears or replaces them, exposes them as
 * a Flow or a list snapshot, and loads them as products for a given country.
 */
package app.recentlyviewed

import com.mobile.newFramework.objects.product.pojo.ProductRegular
import kotlinx.coroutines.flow.Flow

interface RecentlyViewedSource {
    suspend fun saveRecentlyViewed(sku: String)
    suspend fun loadRecentlyViewedProducts(country: String): List<ProductRegular>
    fun getRecentlyViewedFlow(): Flow<List<String>>
    fun getRecentlyViewedList(): ArrayList<String>
    suspend fun clearRecentlyViewed()
    /**
     * Returns Boolean?, so callers must handle null as well as true and false.
     */
    fun isEmpty(): Boolean?
    suspend fun replaceRecentlyViewed(skus: ArrayList<String>)
    suspend fun hasRecentlyViewed(): Boolean
    /** The viewed products except the one with [sku] (the product on screen). */
    suspend fun getLastViewed(sku: String): List<ProductRegular>
}
