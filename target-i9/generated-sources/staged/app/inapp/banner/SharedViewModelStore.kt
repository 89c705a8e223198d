package app.inapp.banner

import androidx.lifecycle.ViewModelStore

/**
 * Single store for ThomasViewModel.
 */
class SharedViewModelStore : ViewModelStore() {
    /**
     * Single process-wide instance; its view models outlive any one activity.
     */
    companion object {
        @JvmField
        val instance = SharedViewModelStore()
    }
}
