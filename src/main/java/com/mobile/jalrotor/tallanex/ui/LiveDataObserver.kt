/*
 * Adapts a Boolean lambda to a LiveData Observer and forwards each changed value to it as it is.
 */
package com.mobile.jalrotor.tallanex.ui

import androidx.lifecycle.Observer

internal class LiveDataObserver(private val function: (Boolean) -> Unit) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        function(value)
    }
}
