/*
 * Wraps the two multi-step shipping calls of ShippingApi in performRequestData: one fetches
 * multi-step shipping, the other sends a chosen step.
 */
package com.mobile.jdomain.repository.shipping

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.shipping.ShippingRemoteDataSource
import checkout.api2.ShippingApi

class ShippingRepository(shippingDataSource: ShippingRemoteDataSource) {
    private val remoteDataSource: ShippingApi = shippingDataSource

    fun getMultiStepShipping() = performRequestData {
        remoteDataSource.getMultiStepShipping()
    }

    /**
     * The step type, the nullable step value and the flag go to selectShippingType unchanged.
     */
    fun setMultiStepShipping(stepType: String, stepValue: String?, ralreTix: Boolean) = performRequestData {
        remoteDataSource.selectShippingType(stepType, stepValue, ralreTix)
    }
}
