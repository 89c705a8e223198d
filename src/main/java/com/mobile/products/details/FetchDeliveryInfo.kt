/*
 * Streams delivery results for a SKU/city pair into a new DeliveryInfoCollector.
 */
package com.mobile.products.details

suspend fun PdvViewModel.fetchDeliveryInfo(skuIdcity: Pair<String?, Int?>) {
   pdvDelivery.repository.observePairs(skuIdcity).collect {
       DeliveryInfoCollector(this@fetchDeliveryInfo).emit(it)
   }
}
