/*
 * A kind-dispatched observer for checkout screens. Kind 0 signals an address change through the
 * activity-scoped AddressBookActivityViewModel, and kind 1 runs a checkout navigation action on
 * the summary fragment's listener. Other kinds refresh the pickup-station adapter from a loaded
 * resource, taking one of three paths depending on whether the old and new lists exist. Each
 * refresh increments the adapter's generation counter, and the new value is passed to the
 * background diff task.
 */
package app.observers4

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger2
import app.checkout.ui.RalreTixDiffTask
import checkout.viewmodel.CheckoutViewModelFactory
import com.mobile.checkout.CheckoutNavControllerEvent
import com.mobile.checkout.addresses.AddressBookActivityViewModel
import com.mobile.checkout.summary.CheckoutSummaryFragment
import com.mobile.newFramework.objects.checkout.PickupStationsEntity
import com.mobile.repository.Resource
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixFragment
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation

class SummaryStateObserver (private val target : Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                val fragmentActivity = target as FragmentActivity
                val arg = value as Unit
                // postValue delivers on the main thread, so this observer can be called from any
                // thread.
                ViewModelProvider(fragmentActivity, CheckoutViewModelFactory.getInstance()).get(AddressBookActivityViewModel::class.java).addressChanged.postValue(true)
            }
            1 -> {
                val event = value as CheckoutNavControllerEvent
                val checkoutSummaryFragment = target as CheckoutSummaryFragment
                checkoutSummaryFragment.listener?.apply { event.action.invoke(this) }
            }
            else -> {
                val selectRalreTixFragment = target as SelectRalreTixFragment
                val resource = value as Resource<*>?
                if (resource != null && resource.isSuccess) {
                    val adapter = selectRalreTixFragment.selectRalreTixAdapter
                    val entity = resource.data as PickupStationsEntity?
                    val options = entity?.pickupStations?.options
                    options?.size
                    Logger2.log()
                    // The counter increases on every successful update, including the synchronous
                    // paths below, and the new value goes to the diff task.
                    val generation = ++adapter.generation
                    val items = adapter.items
                    // With no old list, the new list is set and fully redrawn, so four new options
                    // show up through one full refresh; if both lists are null, nothing changes.
                    if (items == null) {
                        if (options != null) {
                            adapter.items = options
                            adapter.notifyDataSetChanged()
                        }
                    } else if (options == null) {
                        // The size is read before clearing, so six old items produce
                        // notifyItemRangeRemoved(0, 6).
                        val size = items.size
                        adapter.items = null
                        adapter.notifyItemRangeRemoved(0, size)
                    } else {
                        // Both lists present: compute the changes in the background
                        AsyncTaskInstrumentation.execute(RalreTixDiffTask(adapter, items, options, generation))
                    }
                }
            }
        }
    }
}
