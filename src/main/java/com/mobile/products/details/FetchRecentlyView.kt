/*
 * Posts last-viewed products for the SKU, sending an empty string when blank.
 */
package com.mobile.products.details

suspend fun PdvViewModel.fetchRecentlyView(sku : String?){
     recentlyViewedProducts.postValue(fetchLastViewedUseCase.lastViewedRepository.getLastViewed(if(sku.isNullOrBlank()) "" else sku))
}
