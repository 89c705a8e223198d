/*
 * Loads the recently viewed SKUs, validates them through the product validation service and
 * exposes the outcome as a flow of Resource values. On success, restricted products are dropped
 * from the result, and any stored SKU absent from the filtered list is removed from the history by
 * updateValidProductsInDB. The same repository object serves both as a RecentlyViewedSource for
 * reads and, through a cast, as a LastViewedRepository for removals.
 */
package com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.repository.ValidateProductsRepository
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.newFramework.objects.product.ValidProductList
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import lastviewed.LastViewedUseCase
import productvalidation.ProductValidationService
import app.recentlyviewed.RecentlyViewedSource

class FetchLastViewedUseCase(
    lastViewedRepository: LastViewedRepository,
    private val productRepository: ValidateProductsRepository?,
    private val productValidator: ProductValidationService?
) : LastViewedUseCase {

    internal val lastViewedRepository: RecentlyViewedSource = lastViewedRepository

    /**
     * With no stored history, a single SUCCESS with an empty list is emitted and the validator is
     * never called. Otherwise the result is null when productValidator is null.
     */
    suspend fun fetchValidatedLastViewed(): Flow<Resource<ValidProductList>>? {
        if (!lastViewedRepository.hasRecentlyViewed())
            return flow {
                emit(
                    Resource(
                        Resource.Status.SUCCESS,
                        ValidProductList(),
                        "",
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
        val products = lastViewedRepository.getRecentlyViewedList()
        val skus = products
        return productValidator?.run {
            performRequestData {
                validateProducts(skus as ArrayList<String>)
            }
                .map { resource ->
                    if (resource.status == Resource.Status.SUCCESS) {
                        // Called on every successful validation, before filtering; its return
                        // value is not used, and it is skipped when there is no productRepository.
                        productRepository?.validateProducts()
                        // Restricted products are removed from the result
                        val validProducts = resource.data
                        // The filter runs only when there is something to drop; a null or empty
                        // productMultiples list is left as it is.
                        validProducts?.productMultiples?.let { productMultiples ->
                            if (productMultiples.isNotEmpty()) {
                                validProducts.productMultiples = productMultiples.filter {
                                    !it.isRestricted
                                }
                            }
                        }
                        // A null payload becomes an empty list, so the copied Resource always
                        // carries a list.
                        val data = validProducts ?: ValidProductList()
                        val list = data.productMultiples?.map { it.sku }
                        // The SKUs are taken after filtering, so restricted products also leave
                        // the history. For example, with stored A, B and C all validated and B
                        // restricted, the list is A and C, and B is removed.
                        updateValidProductsInDB(skus, list)
                        Resource.copyWithData(resource, data)
                    } else {
                        // Non-success resources pass through unchanged, only retyped.
                        resource as Resource<ValidProductList>
                    }
                }
        }
    }

    /** The viewed products except the one on screen (the product page's recently viewed section). */
    suspend operator fun invoke(sku: String): List<ProductRegular> = lastViewedRepository.getLastViewed(sku)

    // Handles the stored SKUs that are missing from the validated list
    private suspend fun updateValidProductsInDB(
        skus: List<String>,
        validSkus: List<String>?
    ) {
        // Nothing happens when validation returned no SKUs or none are missing. For example, with
        // 5 stored and 3 valid, the 2 others are removed from the history.
        if (validSkus.isNullOrEmpty() || skus.size <= validSkus.size)
            return
        // Each stored entry is checked on its own, so every stored copy of a missing SKU is
        // removed.
        val diff = skus.filter { !validSkus.contains(it) }
        diff.forEach { sku ->
            (lastViewedRepository as LastViewedRepository).removeLastViewed(sku)
        }
    }

}
