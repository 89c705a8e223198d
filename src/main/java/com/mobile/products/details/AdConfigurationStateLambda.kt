/*
 * Posts an advertising-section event that pairs the view model's current ad placement with the
 * incoming value, cast to a nullable string list.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData

internal class AdConfigurationStateLambda(
    private val data: MediatorLiveData<ProductDetailsEvent>,
    private val model: PdvViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        data.postValue(
            ProductDetailsEvent.ShowAdvertisingSection(
                model.adPlacement.value,
                value as List<String>?
            )
        )
    }

}
