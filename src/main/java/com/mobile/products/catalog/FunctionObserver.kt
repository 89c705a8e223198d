/*
 * Adapts a one-argument function into a LiveData Observer whose equality follows the wrapped
 * function.
 */
package com.mobile.products.catalog

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Two adapters wrapping equal functions compare equal, and hashCode stays consistent with
     * that.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*>) && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)
}
