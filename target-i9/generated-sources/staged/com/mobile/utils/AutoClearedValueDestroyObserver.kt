package com.mobile.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Clears the value held by the given [AutoClearedValue] when the observed lifecycle is destroyed.
 */

class AutoClearedValueDestroyObserver(private val autoClearedValue: AutoClearedValue<*>) :
        DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops the reference to view-bound state. Later reads throw until a value is set again.
        autoClearedValue.cachedValue = null
    }

}
