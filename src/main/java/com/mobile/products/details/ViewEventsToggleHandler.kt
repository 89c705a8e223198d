/*
 * Maps toggle outputs to view actions. A handled toggle posts an authentication-required action
 * with request code 333, and a warning toggle posts a warning built from a copy of its resource.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.products.velrazo.VelraZoContract

internal class ViewEventsToggleHandler(
    private val data: MediatorLiveData<ProductDetailsAction2>
) : (Any?) -> Unit {
    /**
     * A null value is ignored, and a value that is not a toggle output fails the cast.
     */
    override fun invoke(value: Any?) {
        (value as VelraZoContract.VelraZoOutput.ToggleOutput?)?.let { event ->
            when (event) {
                is VelraZoContract.VelraZoOutput.ToggleOutput.ToggleHandled -> {
                    data.postValue(ProductDetailsAction2.AuthenticationAction.AuthenticationRequired(requestCode = 333))
                }

                is VelraZoContract.VelraZoOutput.ToggleOutput.ToggleVelraZoWarning -> {
                    data.postValue(ProductDetailsAction2.Warning(Resource.factory.copy(event.res)))
                }
            }
        }
    }
}
