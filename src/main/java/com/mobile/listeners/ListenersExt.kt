package com.mobile.listeners

import android.view.View

/**
 * Wraps the callback in SafeClickListener and replaces any click listener already set on this
 * view.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
