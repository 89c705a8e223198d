/*
 * Stores a loaded product in the recently viewed repository, skipping null products, products
 * without a SKU and restricted ones. The cast requires the use case's repository to be a
 * LastViewedRepository.
 */
package com.mobile.products.details

import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.newFramework.objects.product.pojo.ProductComplete

suspend fun saveProductIntoRecentlyViewed(product: ProductComplete?, viewModel: PdvViewModel) {
    product?.let {
        // Restricted products are not stored as recently viewed
        if (product.sku != null && !product.isRestricted) {
            (viewModel.addLastViewedUseCase.repository as LastViewedRepository).addLastViewed(product)
        }
    }
}
