/*
 * Maps a toggle output into a product action and posts it to the single-event live data passed in;
 * instances are used as plain one-argument functions.
 */
package com.mobile.products.catalog

import com.mobile.jdomain.common.Resource
import com.mobile.products.velrazo.VelraZoContract
import app.livedata.SingleEventLiveData

class CatalogEventMapper (private val liveData: SingleEventLiveData<ProductAction2>) : (Any?) -> Unit {

    /** Posts an event to the product action single live data */
    override operator fun invoke(output: Any?) {
        // Any input that is not a ToggleOutput, including null, throws ClassCastException here
        // before any value is posted.
        when (val action = output as VelraZoContract.VelraZoOutput.ToggleOutput){
            is VelraZoContract.VelraZoOutput.ToggleOutput.ToggleHandled -> liveData.postValue(ProductAction2.AuthenticationRequired(555))

            is VelraZoContract.VelraZoOutput.ToggleOutput.ToggleVelraZoWarning -> {
                // The posted action wraps the result of Resource.factory.copy rather than
                // action.res itself.
                val originalResource = Resource.factory.copy(action.res)
                liveData.postValue(ProductAction2.ResourceAction.ToggleVelraZo(originalResource))
            }
        }
    }
}
