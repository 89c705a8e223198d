package com.mobile.jdomain.repository.lastviewed

import app.config.entity.ProductDTO
import app.config.entity.RecentlyView
import app.db.dao.ProductDao
import app.db.dao.RecentlySearchDao
import app.db.dao.RecentlyViewDao
import app.recentlyviewed.RecentlyViewedSource
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The products the customer viewed, newest first, kept in Room (RecentlyView rows over the
 * stored ProductDTO rows).
 */
class LastViewedRepository(
    private val lastViewDao: RecentlyViewDao,
    private val productDao: ProductDao,
    private val lastSearched: RecentlySearchDao,
) : RecentlyViewedSource {

    override suspend fun saveRecentlyViewed(sku: String) {
        lastViewDao.insertRecentlyViews(RecentlyView(sku, System.currentTimeMillis()))
    }

    /** Stores the product shown on the product page and marks it as the newest viewed one. */
    suspend fun addLastViewed(product: ProductRegular) {
        val sku = product.sku ?: return
        productDao.insertProducts(
            ProductDTO(
                sku = sku,
                name = product.name,
                brand = product.brandName,
                price = product.price,
                specialPrice = product.specialPrice,
                priceRange = null,
                discount = product.maxSavingPercentage,
                image = product.imageUrl,
                combinedName = product.combinedName
            )
        )
        saveRecentlyViewed(sku)
    }

    override suspend fun loadRecentlyViewedProducts(country: String): List<ProductRegular> =
        lastViewDao.getRecentlyViewedProducts().map { it.toProductRegular() }

    override fun getRecentlyViewedFlow(): Flow<List<String>> =
        lastViewDao.observeRecentlyViewed().map { products -> products.map { it.sku } }

    override fun getRecentlyViewedList(): ArrayList<String> =
        ArrayList(lastViewDao.getAllRecentlyViewed().sortedByDescending { it.updatedDate }.map { it.sku })

    override suspend fun clearRecentlyViewed() {
        lastViewDao.deleteRecentlyViewed()
    }

    /** Drops a product the shop no longer has from the recently viewed. */
    suspend fun removeLastViewed(sku: String) {
        lastViewDao.deleteRecentlyView(sku)
    }

    override fun isEmpty(): Boolean? = lastViewDao.getAllRecentlyViewed().isEmpty()

    override suspend fun hasRecentlyViewed(): Boolean = isEmpty() == false

    /** Keeps only [skus], the first one as the newest. */
    override suspend fun replaceRecentlyViewed(skus: ArrayList<String>) {
        lastViewDao.deleteRecentlyViewed()
        val now = System.currentTimeMillis()
        lastViewDao.insertRecentlyViews(*skus.mapIndexed { index, sku -> RecentlyView(sku, now - index) }.toTypedArray())
    }

    /** The viewed products except [skus] (e.g. those already in the cart). */
    suspend fun getLastViewed(skus: List<String> = emptyList()): List<ProductRegular> =
        lastViewDao.getRecentlyViewedExcludingSkus(ArrayList(skus)).map { it.toProductRegular() }

    /** The viewed products except the one with [sku] (the product on screen). */
    override suspend fun getLastViewed(sku: String): List<ProductRegular> =
        lastViewDao.getRecentlyViewedExcludingSku(sku).map { it.toProductRegular() }

    /** The viewed products (the latest 15), newest first, again on each change: the home's last-viewed widget. */
    fun getRecentlyViewedProductsFlow(): Flow<List<ProductMultiple>> =
        lastViewDao.observeRecentlyViewed().map { products -> products.map { it.fill(ProductMultiple()) } }

    private fun ProductDTO.toProductRegular() = fill(ProductRegular())

    private fun <T : ProductRegular> ProductDTO.fill(product: T): T = product.also { product ->
        product.sku = sku
        product.name = name
        product.setBrandName(brand)
        product.price = price ?: 0.0
        product.specialPrice = specialPrice ?: 0.0
        product.maxSavingPercentage = discount ?: 0
        product.imageUrl = image
        product.setCombinedName(combinedName)
    }
}
