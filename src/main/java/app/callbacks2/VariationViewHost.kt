/*
 * Declares what a variation screen host exposes: live data for variation state, single-event
 * variation actions, the current ProductMultiple (nullable), and a way to register a
 * VariationAction listener.
 */
package app.callbacks2

import com.mobile.products.variation.VariationState
import com.mobile.products.variation.VariationAction2
import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.products.variation.VariationAction
import app.livedata.SingleEventLiveData

interface VariationViewHost {
    val variationLiveData: MediatorLiveData<VariationState>
    val variationState: SingleEventLiveData<VariationAction2>
    val productMultiple: ProductMultiple?
    fun setVariationListener(action: VariationAction)
}
