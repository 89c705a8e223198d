/*
 * Checks the SKUs of locally stored products against a remote validation service and writes back
 * the products that come back unrestricted. execute runs as a SuspendAction. It first checks
 * whether the local cache has expired, then reads every SKU from the product DAO and passes them
 * to getValidProducts. That method calls the remote validator, filters its response and updates
 * local storage.
 */
package com.mobile.jdomain.repository.validateprods

import com.mobile.jdb.datasource.ValidateProdsLocalDataSource
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.product.ValidProductList
import com.mobile.remote.datasource.remote.products.lastviewed.ValidateProductRemoteDataSource
import productmapping.ProductMapper
import productvalidation.ProductValidationService
import app.tasks2.SuspendAction

class ValidateProdsRepository (
    validateProdsDataSource: ValidateProductRemoteDataSource,
    validateProdsLocalDataSource: ValidateProdsLocalDataSource
): SuspendAction {

    private val remoteDataSource: ProductValidationService = validateProdsDataSource
    private val localDataSource: ValidateProdsLocalDataSource = validateProdsLocalDataSource

    /**
     * If getAllSkus returns null, the action ends without any request.
     */
    override suspend fun execute() {
        // Only revalidate the stored products when the local data source asks for it
        if (!localDataSource.isCacheExpired()) {
            return
        }

        val productDAO = localDataSource.productDAO
        val listOfSku = productDAO.getAllSkus()

        if (listOfSku != null) {
            val productValidationResponse = getValidProducts(listOfSku)

        }
    }

    /**
     * Returns the wrapped response whatever its outcome. Only on success does it change the
     * response data and write to local storage, so a failure leaves local products untouched.
     */
    suspend fun getValidProducts (listOfSkuLocal: List<String>): Resource<ValidProductList?> {

        val productValidationResponse = toResource {
            remoteDataSource.validateProducts(listOfSkuLocal.toMutableList() as ArrayList<String>)
        }

        if (productValidationResponse.isSuccess) {
            // Restricted products are dropped before they are stored locally
            productValidationResponse.data?.productMultiples = productValidationResponse.data?.productMultiples?.filterNot { productMultiple ->
                productMultiple.isRestricted
            }

            // Example: SKUs [A, B, C], with A restricted and B allowed in the response, leaves
            // only B. updateProducts then receives one model for B together with all three
            // original SKUs.
            productValidationResponse.data?.productMultiples?.let {
                val productModels = it.map { productMultiple ->
                    ProductMapper.toProductModel(productMultiple)
                }

                localDataSource.updateProducts(ArrayList(productModels), listOfSkuLocal)
            }
        }

        return productValidationResponse
    }
}
