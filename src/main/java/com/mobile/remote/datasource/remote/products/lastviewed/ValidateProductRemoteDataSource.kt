/*
 * Sends a list of product strings to the injected AigApiInterface for validation and returns the
 * BaseResponse that safeApiCall yields, whose ValidProductList payload is nullable.
 */
package com.mobile.remote.datasource.remote.products.lastviewed

import com.mobile.newFramework.objects.product.ValidProductList
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import productvalidation.ProductValidationService

class ValidateProductRemoteDataSource(
    private val api: AigApiInterface
) : ProductValidationService {
    override suspend fun validateProducts(products: ArrayList<String>): BaseResponse<ValidProductList?> {
        return safeApiCall { api.validateProducts(products) }
    }
}
