/*
 * Serves a shop's anonymous home recommendations as numbered pages of SKUs. It answers from the
 * local database while the stored cache time lies in the future and refetches otherwise. call
 * either reads the stored page or goes through storeProducts, which fetches SKUs, has
 * localStoreProducts restart the cache time and rewrite the pages, and reads the requested page
 * back. A result of (-1, -1, empty list) marks that no data could be given.
 */
package com.galtetia.internal.domain

import com.galtetia.internal.local.ShrekDB
import com.galtetia.internal.local.entities.ConfigCacheTime
import com.galtetia.internal.local.entities.Page
import com.galtetia.internal.local.entities.ProductDTO
import com.galtetia.internal.local.mapper.MapperToProductsPage
import com.galtetia.internal.remote.data.ApiResult
import com.galtetia.internal.remote.data.RecommendedRepository
import com.galtetia.internal.remote.model.RecommendationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class HomeAnonymousRecomendationsUseCase(private var repository: RecommendedRepository, private var shrekDb: ShrekDB) : CoroutineScope by CoroutineScope(
    Dispatchers.IO){

    companion object {
        const val MAX_REQUEST_VALUES = 1000
        const val MAX_PRODUCTS_PER_PAGE = 30
        /**
         * INITIAL_ITERATION is 29, and localStoreProducts puts every product on page 1 only when
         * the list is shorter than this.
         */
        const val INITIAL_ITERATION = MAX_PRODUCTS_PER_PAGE - 1
        const val ITERATION_PER_PAGE = MAX_PRODUCTS_PER_PAGE + 1
    }

    /**
     * A missing cache row forces a fetch, while a row whose cacheTime is null returns the empty
     * (-1, -1) result without fetching.
     */
    suspend fun call(shopKey: String, page : Int): MapperToProductsPage{
        // Check caching ...
        val recommendationCache = shrekDb.cacheDAO().getCacheTime()
        if(recommendationCache == null){
            return storeProducts(shopKey, page)
        } else {
            recommendationCache.cacheTime?: return MapperToProductsPage(-1, -1, listOf())
            // cacheTime is compared with the current epoch seconds, so once that moment is reached
            // the data is fetched again instead of read locally.
            if(recommendationCache?.cacheTime!! <= System.currentTimeMillis() / 1000){
                return storeProducts(shopKey, page)
            } else {
                // The page count falls back to -1 when the DAO returns null, and a page with no
                // stored products yields an empty list.
                val numberOfPages = shrekDb.pageDAO().numberOfPages()?.count() ?: -1
                val mapper = MapperToProductsPage(
                    page,
                    numberOfPages,
                    shrekDb.productDAO().getProductsFromPage(page) ?: emptyList())
                return mapper
            }
        }
    }

    suspend fun localStoreProducts(products: ArrayList<String>){
        /** Divide products in pages ...*/
        val produtsPerPage = products.size / MAX_PRODUCTS_PER_PAGE + 1

        // Pages are numbered from 1, with one more page than the list fills completely: 65 SKUs
        // give 65 / 30 + 1 = 3 pages.
        val productsPages = IntArray( produtsPerPage ){ (it + 1) * 1}

        var rangeinitial : Int = 0
        var rangeEnd : Int = MAX_PRODUCTS_PER_PAGE

        // The cache time is restarted before the rewrite, so a later call within it reads these
        // pages.
        shrekDb.cacheDAO().startCacheTime(ConfigCacheTime.initCacheTime())

        // The previous list's pages are cleared first (their products go with them by cascade), so
        // a shorter list leaves no stale page or SKU behind.
        shrekDb.pageDAO().deleteAllProducts()

        productsPages.forEach { pageNumber ->

            // Database insert page ...
            shrekDb.pageDAO().insertAll(Page(pageNumber))

            // This is only reached with fewer than 29 SKUs, when the page count is 1, so that
            // single page receives the whole list.
            if(products.size < INITIAL_ITERATION){
                products.forEach {
                    // Insert products from this page  into database ...
                    shrekDb.productDAO().insertAll(ProductDTO(it, pageNumber))
                }
            } else if(rangeEnd <= products.size){
                // There are products greater than initial iteration, for the range below ...
                products.subList(rangeinitial, rangeEnd).forEach {
                    // Insert products from this page  into database ...
                    shrekDb.productDAO().insertAll(ProductDTO(it, pageNumber))
                }
                // Both bounds move by 30 after a full page: with 65 SKUs, page 1 gets indices
                // 0..30 and page 2 gets 30..60.
                rangeinitial = calculateMinRange(rangeinitial)
                rangeEnd = calculateMaxRange(rangeEnd)
            } else if(rangeinitial < products.size){
                // The last partial page takes the rest, so for 65 SKUs page 3 gets indices 60..65.
                products.subList(rangeinitial, products.size).forEach {
                    // Insert products from this page  into database ...
                    shrekDb.productDAO().insertAll(ProductDTO(it, pageNumber))
                }
            }
        }
    }

    private fun calculateMinRange(value : Int) : Int = value + MAX_PRODUCTS_PER_PAGE

    private fun calculateMaxRange(value : Int) : Int = value + MAX_PRODUCTS_PER_PAGE

    suspend fun requestShrekApiProducts(shopKey: String) : List<String> {
        val shrekProducts : ArrayList<String> = ArrayList()

        // On success the sku of each product is collected, and a null product list adds nothing.
        // An Error returns the same empty list as a response without products.
        return when(val response = repository.getAnonRecommended(shopKey, MAX_REQUEST_VALUES)){
            is ApiResult.Success<*> -> (response.data as RecommendationResponse).products?.forEach {
                shrekProducts.add(it.sku)
            }
            is ApiResult.Error -> {}
        }.run {
            // The value of the when is discarded, and the collected list is returned instead.
            return@run shrekProducts
        }
    }

    /**
     * call uses this when the cache row is missing or expired. An empty fetch returns (-1, -1) and
     * leaves the stored pages and cache time as they were. The ArrayList cast holds because
     * requestShrekApiProducts builds an ArrayList.
     */
    suspend fun storeProducts(shopKey: String, page: Int): MapperToProductsPage {
        // Request products to Shrek Api ...
        val shrekApiProducts = requestShrekApiProducts(shopKey)

        if(shrekApiProducts.isEmpty()){
            return MapperToProductsPage(-1, -1, listOf())
        } else {
            // First of all, store products on local data source
            localStoreProducts(shrekApiProducts as ArrayList<String>)

            // Return mapped data
            val numberOfPages = shrekDb.pageDAO().numberOfPages()?.count() ?: -1
            val mapper = MapperToProductsPage(
                page,
                numberOfPages,
                shrekDb.productDAO().getProductsFromPage(page) ?: emptyList()
            )
            return mapper
        }
    }
}
