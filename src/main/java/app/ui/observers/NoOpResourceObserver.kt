package app.ui.observers

import androidx.lifecycle.Observer

/**
 * Observer that ignores every emitted resource.
 */
internal class NoOpResourceObserver : Observer<Any?> {
    /**
     * Every value, including null, is dropped, but registering still makes the LiveData active.
     */
    override fun onChanged(t: Any?) {
    }

}
