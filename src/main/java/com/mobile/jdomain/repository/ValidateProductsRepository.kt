/*
 * Keeps the locally stored products in line with the backend's validation, on an hourly cache
 * timer. validateProducts launches on this object's own scope, reads all stored SKUs and the
 * stored next-validation time in parallel, and calls getValidProducts only when no time is stored
 * or that time has passed. getValidProducts sends the SKUs to the remote service, updates each
 * returned product, deletes the rest, and stores a new due time.
 */
package com.mobile.jdomain.repository

import com.mobile.newFramework.objects.product.ValidProductList
import com.mobile.remote.datasource.remote.products.lastviewed.ValidateProductRemoteDataSource
import app.config.entity.ConfigCacheTimeEntity
import app.db.dao.ConfigCacheTimeDao
import app.db.dao.ProductDao
import productmapping.ProductMapper
import productvalidation.ProductValidationService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Deprecated("Use ValidateProdsRepository instead")
class ValidateProductsRepository(
    io: CoroutineDispatcher,
    private val productDao: ProductDao,
    repositoryDao: ConfigCacheTimeDao,
    validateProductRemoteDataSource: ValidateProductRemoteDataSource
) : CoroutineScope {

    private val dispatcher: CoroutineDispatcher = io

    private val cacheDao: ConfigCacheTimeDao = repositoryDao

    /**
     * Scope built from the injected dispatcher; coroutineContext delegates to it, so launch in
     * validateProducts runs on this dispatcher.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(dispatcher)

    private val validateProductRemoteDataSource: ProductValidationService = validateProductRemoteDataSource

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private suspend fun getValidProducts(validProducts: MutableList<String>?) {
        // The passed list must really be an ArrayList for this cast to succeed.
        val response = validateProductRemoteDataSource.validateProducts(validProducts as ArrayList<String>)
        if (response.hadSuccess()) {
            val metadata = response.metadata as ValidProductList
            val productMultiples = metadata.productMultiples

            // With no product list in the response, nothing is deleted and no due time is stored,
            // so the next call validates again.
            if(productMultiples != null) {
                for (productMultiple in productMultiples) {
                    productDao.updateProductsBlocking(ProductMapper.toProductModel(productMultiple))
                    // Removing each returned SKU leaves only unreturned ones: stored A, B, C with
                    // A and C returned leaves B to delete.
                    validProducts?.remove(productMultiple.sku)
                }

                // Skus the backend did not return as valid are removed locally
                if (validProducts != null) {
                    for (invalidatedSku in validProducts) {
                        productDao.deleteBySkuSync(invalidatedSku)
                    }
                }
                // Next validation is due in one hour (seconds)
                cacheDao.insertConfigCacheTime(ConfigCacheTimeEntity(System.currentTimeMillis()/1000 + 3600))
            }
        }
    }

    fun validateProducts() {
        launch {
            // Both reads start before either is awaited, so they run concurrently.
            val ioDataProd = async(dispatcher) { productDao.getAllSkus() }
            val ioCacheValidate = async(dispatcher) { cacheDao.getConfigCacheTime() }
            val skus = ioDataProd.await() as MutableList<String>?
            val cacheTimeEntity = ioCacheValidate.await()
            // With no stored time, validation runs at once if SKUs exist.
            if(cacheTimeEntity == null) {
                skus?.let { getValidProducts(skus) }
            } else {
                cacheTimeEntity.validateCache?.let {
                    // Times are in seconds; a null validateCache skips validation.
                    if (it <= System.currentTimeMillis() / 1000 && skus != null) {
                        getValidProducts(skus)
                    }
                }
            }
        }
    }
}
