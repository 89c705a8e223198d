/*
 * Stores the products from the latest search so they can be observed as a recently searched list.
 * updateItems drops restricted and out-of-stock products. Only when at least four remain does it
 * delete the previous searches and their product rows. It then inserts up to eight new product and
 * search pairs, linked by SKU. observeItems exposes the DAO's flow, which reflects those writes,
 * and the companion creates one shared instance on first request.
 */
package com.mobile.jdomain.repository.lastsearched

import app.analytics.DataUtils
import com.google.gson.Gson
import app.config.entity.ProductDTO
import app.config.entity.RecentlySearch
import app.db.dao.ProductDao
import app.db.dao.RecentlySearchDao
import app.items.ItemRepository
import app.products.model.RecentlySearchProduct
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import kotlinx.coroutines.flow.Flow
import java.net.URLDecoder

class LastSearchRepository constructor(
    private val recentlySearchDao: RecentlySearchDao,
    private val productDao: ProductDao
) : ItemRepository {
    /**
     * Caps how many products one search stores; eligible products past index 7 are not saved.
     */
    private val maxSize = 8
    override fun observeItems(): Flow<List<RecentlySearchProduct>> {
        return recentlySearchDao.observeRecentlySearchProducts()
    }

    override suspend fun updateItems(items: List<ProductRegular>?, query: String?) {
        if (items == null) return

        val products = items.filter { !it.isRestricted && !it.isOutOfStock }

        // With too few eligible products the earlier searches stay intact; for example, 10 results
        // with 7 out of stock leave 3, so nothing is changed.
        if (products.size < 4) return

        // Replace the previous recent searches and their stored products
        if (DataUtils.isCollectionNotEmpty(recentlySearchDao.getRecentlySearches())) {
            // Products are deleted by the old searches' SKUs before those searches are removed,
            // since afterwards those SKUs could no longer be looked up.
            var recentlySearchSkus = recentlySearchDao.getRecentlySearchSkus()
            for (sku in recentlySearchSkus) {
                productDao.deleteBySku(sku)
            }

            recentlySearchDao.deleteRecentlySearches()
        }

        // The index counts only eligible products, so with 12 eligible, indices 0 to 7 are stored
        // and the remaining four are skipped.
        products.forEachIndexed { index, product ->
            if (index < maxSize) {
                val productDto = ProductDTO(
                    product.sku,
                    product.name,
                    product.brandName,
                    product.price,
                    product.specialPrice,
                    // The range is stored as its JSON, which the home page's last-searched widget
                    // reads back.
                    product.priceRange?.let { Gson().toJson(it) },
                    product.maxSavingPercentage,
                    product.imageUrl
                )
                // A null query is stored as an empty string; decoding turns '+' into a space and
                // resolves percent escapes, and gives the same result for every product.
                val query = URLDecoder.decode(query.orEmpty())
                val recentlySearch = RecentlySearch(product.sku, query)
                // The product row and its search row share the SKU, which is what links them.
                productDao.insertProducts(productDto)
                recentlySearchDao.insertRecentlySearches(recentlySearch)
            }
        }
    }

    companion object {
        var instance: ItemRepository? = null

        /**
         * Later calls ignore both DAOs and return the instance built first.
         */
        fun getInstance(
            recentlySearchDao: RecentlySearchDao,
            productDao: ProductDao
        ): ItemRepository {
            if (instance == null) {
                instance = LastSearchRepository(recentlySearchDao, productDao)
            }
            return instance!!
        }

    }
}
