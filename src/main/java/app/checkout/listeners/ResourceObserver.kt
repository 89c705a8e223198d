package app.checkout.listeners

import androidx.lifecycle.Observer
import app.databinding.DynamicFormBinding
import app.tracking.PageTracker
import androidx.fragment.app.Fragment
import com.mobile.checkout.summary.CheckoutSummaryFragment
import com.mobile.newFramework.forms.Form
import com.mobile.repository.Resource
import com.mobile.view.fragments.BaseActivityMVVM

/**
 * actionType 0 needs a checkout step fragment (delivery or summary), 1 a CheckoutSummaryFragment, anything else a
 * DynamicFormBinding; t must match the branch or the cast throws.
 */
internal class ResourceObserver(val instance: Any, val actionType : Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when(actionType) {
            // For CheckoutDeliveryFragment and CheckoutSummaryFragment
            0 -> {
                (instance as Fragment)
                (t as Resource<*>)
                (instance.activity as BaseActivityMVVM?)?.setWarningMessage(t)
                // The error is tracked even when there is no activity to show the warning.
                PageTracker.trackError(t.errorCode)
            }

            // For CheckoutSummaryFragment
            1 -> {
                (instance as CheckoutSummaryFragment)
                (t as Unit)
                // postValue can be called from any thread; observers see the reload later on the
                // main thread.
                instance.viewModelSummary.reloadTrigger.postValue(null)
            }

            else -> {
                (instance as DynamicFormBinding)
                (t as Resource<Form>)
                instance.setFormResource(t)
            }
        }
    }
}
