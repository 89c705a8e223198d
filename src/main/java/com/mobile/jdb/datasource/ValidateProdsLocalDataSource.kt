package com.mobile.jdb.datasource

import app.config.entity.ConfigCacheTimeEntity
import app.config.entity.ProductDTO
import app.db.dao.ConfigCacheTimeDao
import app.db.dao.ProductDao

class ValidateProdsLocalDataSource(
    private val configCacheTimeDAO: ConfigCacheTimeDao,
    val productDAO: ProductDao,
) {
    suspend fun isCacheExpired(): Boolean {
        // validateCache is in epoch seconds. A missing row or null value counts as 0, which is
        // always expired. An expiry equal to the current second also counts as expired.
        return configCacheTimeDAO.getConfigCacheTime()?.validateCache.let {
            (it ?: 0) <= (System.currentTimeMillis() / 1000)
        }
    }

    suspend fun removeInvalidProducts(invalidProdsSKUList: List<String>) {
        // Deletes one SKU at a time. An empty list deletes nothing.
        invalidProdsSKUList.forEach {
            productDAO.deleteBySku(it)
        }
    }

    suspend fun updateProducts(
        validProducts: ArrayList<ProductDTO>,
        mutableListOfSkus: List<String>
    ) {
        // Create a mutable list of SKUs to be deleted, initially containing all current SKUs
        val deletionList = mutableListOfSkus.toMutableList()

        // Update product details in the database
        validProducts.forEach { product ->
            productDAO.updateProducts(product)
            // Remove the renewed SKU from the deletion list
            deletionList.remove(product.sku)
        }

        // Delete the SKUs that were not renewed
        if (deletionList.isNotEmpty()) {
            removeInvalidProducts(deletionList)
        }

        // Update cache time if there were valid products
        if (validProducts.isNotEmpty()) {
            // The cache stays valid for one hour. For example, at 5000 s the expiry becomes 8600.
            // If there are no valid products, the expiry is not renewed.
            configCacheTimeDAO.insertConfigCacheTime(ConfigCacheTimeEntity(validateCache = System.currentTimeMillis() / 1000 + 3600))
        }
    }
}
