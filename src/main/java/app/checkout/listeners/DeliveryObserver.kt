/*
 * Observes LiveData values for one of two targets chosen by actionType: 0 takes a
 * CheckoutDeliveryFragment and a Unit signal and posts null to its viewModel's refreshTrigger,
 * while any other value passes a Resource to a DynamicFormBinding.
 */
package app.checkout.listeners

import androidx.lifecycle.Observer
import app.databinding.DynamicFormBinding
import com.mobile.checkout.delivery.CheckoutDeliveryFragment
import com.mobile.repository.Resource

internal class DeliveryObserver(val instance: Any, val actionType : Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when(actionType) {
            // For CheckoutDeliveryFragment
            0 -> {
                (instance as CheckoutDeliveryFragment)
                (t as Unit)
                instance.viewModel.refreshTrigger.postValue(null)
            }

            else -> {
                (instance as DynamicFormBinding)
                (t as Resource<*>)
                instance.setResource(t)
            }
        }
    }
}
