/*
 * Every owner hands out the same SharedViewModelStore.instance, so view models obtained through
 * any owner come from one shared store.
 */
package app.inapp.banner

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Single ViewModelStoreOwner for ThomasViewModel.
 */
class SharedViewModelStoreOwner : ViewModelStoreOwner {
    companion object {
        @JvmField
        val instance = SharedViewModelStoreOwner()
    }

    override fun getViewModelStore(): ViewModelStore {
        return SharedViewModelStore.instance
    }
}
