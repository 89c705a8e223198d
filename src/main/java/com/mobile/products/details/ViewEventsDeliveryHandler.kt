/*
 * Turns a delivery resource into delivery actions on the shared live data. Success with a
 * non-empty options list stores the region delivery in the view model and posts it with the
 * product shipping, and success without options posts a reset. An error posts either an error
 * action carrying the last stored delivery info or a hide action, depending on the product's
 * delivery times and the stored region. Any other state posts close.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.productsmodule.delivery.Delivery

internal class ViewEventsDeliveryHandler(
    private val data: MediatorLiveData<ProductDetailsAction2>,
    private val model: PdvViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        (value as Resource<Delivery>).let { deliveryInfo ->
            when {
                deliveryInfo.isSuccess -> {
                    // A success with null data posts nothing.
                    deliveryInfo.data?.let { delivery ->

                        val regionDelivery = when {
                            // Both null and empty options lists fall through to null, so either
                            // case leads to the reset action.
                            delivery.deliveryInfo?.options != null && delivery.deliveryInfo?.options?.isNotEmpty() == true -> delivery.deliveryInfo
                            else -> null
                        }

                        if (regionDelivery != null) {
                            // Stored here so a later error can reuse it in the error action.
                            model.deliveryInfo = regionDelivery

                            data.postValue(
                                ProductDetailsAction2.DeliveryAction.DeliverInfo(
                                    regionDelivery,
                                    delivery.productShipping
                                )
                            )
                        } else {
                            data.postValue(ProductDetailsAction2.DeliveryAction.Reset)
                        }
                    }
                }
                deliveryInfo.isError -> {
                    val atLeastOneDeliveryTime = model.productDetailsPage.value?.resource?.data?.hasDeliveryTime() ?: false

                    // The error action needs both a delivery time on the product and a stored
                    // region id other than -1; otherwise the section is hidden.
                    if (atLeastOneDeliveryTime && model.deliveryInfo.regionId != -1) {
                        data.postValue(
                            ProductDetailsAction2.DeliveryAction.Error(
                                Resource.factory.fromError(deliveryInfo),
                                model.deliveryInfo
                            )
                        )
                    } else {
                        data.postValue(
                            ProductDetailsAction2.DeliveryAction.Hide(
                                Resource.factory.fromError(deliveryInfo)
                            )
                        )
                    }
                }
                else -> {
                    data.postValue(ProductDetailsAction2.DeliveryAction.Close)
                }
            }
        }
    }

}
