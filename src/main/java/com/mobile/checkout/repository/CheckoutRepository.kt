/*
 * Wraps fetching and submitting the payment checkout step as LiveData streams that first emit a
 * loading state and then the remote result passed through toResource. Each method builds an inner
 * liveData block and forwards it with emitSource. The class serves as a CoroutineScope backed by
 * its own IO-dispatcher scope.
 */
package com.mobile.checkout.repository

import android.content.ContentValues
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.analytics.DataUtils
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepPayment
import com.mobile.remote.datasource.remote.payment.StepPaymentRemoteDataSource
import com.mobile.repository.Resource
import payment.PaymentStepService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CheckoutRepository(
    stepPaymentDataSource: StepPaymentRemoteDataSource
) : CoroutineScope {

    /**
     * Stored as PaymentStepService, so only that interface's calls are reachable here.
     */
    private val stepPaymentDataSource: PaymentStepService = stepPaymentDataSource

    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Delegates to ioScope, so coroutines launched on this repository run on Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    fun stepPayment(): LiveData<Resource<MultiStepPayment>> = liveData {
        val resourceLiveData = liveData<Resource<MultiStepPayment>> {
            emit(Resource.loading(null))
            val resource = toResource { stepPaymentDataSource.getStepPayment() }
            emit(Resource.copyFromNewResource(resource))
        }
        // The outer block relays every inner emission, loading first and then the result, once
        // observed.
        emitSource(resourceLiveData)
    }

    fun setStepPayment(content: ContentValues): LiveData<Resource<CheckoutStepObject>> = liveData {
        val resourceLiveData = liveData<Resource<CheckoutStepObject>> {
            emit(Resource.loading(null))
            val resource = toResource {
                // When toArrayMap returns null, an empty map is submitted instead of failing.
                stepPaymentDataSource.submitStep(DataUtils.toArrayMap(content) ?: ArrayMap<String, String?>())
            }
            emit(Resource.copyFromNewResource(resource))
        }
        emitSource(resourceLiveData)
    }
}
