/*
 * Implements CheckoutPaymentContract on top of SelectPaymentRemoteDataSource. Reading the
 * available payment options and submitting a chosen one are each a single remote call run inside
 * performRequestData.
 */
package com.mobile.jdomain.repository.jcheckout.payment

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.payment.SelectPaymentRemoteDataSource
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import payment.CheckoutPaymentContract

class CheckoutPaymentRepositoryImpl(
    private val dataSource: SelectPaymentRemoteDataSource
) :
    CheckoutPaymentContract {
    override suspend fun getPaymentOptions() = performRequestData {
        dataSource.fetchPaymentOptions()
    }

    /**
     * The selected option model is handed as is to the data source's setPaymentOptions.
     */
    override suspend fun setPaymentOption(model: SelectedCheckoutPaymentOptionModel) =
        performRequestData {
            dataSource.setPaymentOptions(model)
        }
}
