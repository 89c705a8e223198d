package app.callbacks2

import androidx.lifecycle.MediatorLiveData
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.products.variation.VariationAction
import app.livedata.SingleEventLiveData

interface VariationViewHost {
    fun getVariationLiveData(): MediatorLiveData<*>?
    fun getVariationState(): SingleEventLiveData<*>?
    fun getProductMultiple(): ProductMultiple?
    fun setVariationListener(listener: VariationAction?)
}
