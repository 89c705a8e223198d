/*
 * Forwards each emitted flow value to the view model's ad state after an unchecked cast to a
 * nullable delivery resource.
 */
package com.mobile.products.details

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.productsmodule.delivery.Delivery
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryInfoCollector(
    private val model: PdvViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        model.adState.postValue(value as Resource<Delivery>?)
    }
}
