package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This livedata wrapper is a modified wrapper based on
 *  * [android.arch.lifecycle.LiveData.setValue]
 * that delivers each value that is set only once.
 */
class SingleEventLiveData<T> : MediatorLiveData<T>() {
    /**
     * Set by each setValue and cleared by the first delivery, so only one observer call sees each
     * value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {

        }
        // compareAndSet lets exactly one wrapped observer consume the pending value; the rest skip
        // it.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    public override fun setValue(newValue: T?) {
        // Mark pending before dispatch, because super.setValue notifies observers synchronously.
        pending.set(true)
        super.setValue(newValue)
    }
}
