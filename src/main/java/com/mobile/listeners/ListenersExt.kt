/*
 * Attaches the given callback to this view through a SafeClickListener constructed with 1000,
 * which passes the clicked view on to the callback.
 */
package com.mobile.listeners

import android.view.View
import app.ui.click.SafeClickListener

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener(1000) {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
