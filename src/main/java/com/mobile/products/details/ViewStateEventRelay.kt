/*
 * Passes every ProductDetailsEvent it receives to the fragment's configureViewStateEvent, and
 * treats the fragment's bound method reference as its identity.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ViewStateEventRelay(private val fragment: PdvFragment)
	: Observer<ProductDetailsEvent>, FunctionAdapter {
	override fun onChanged(t: ProductDetailsEvent) { fragment.configureViewStateEvent(t) }
	
	/**
	 * Equal to any FunctionAdapter observer bound to the same fragment method, so a second wrapper
	 * around that fragment is treated as a duplicate.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter)
			return getFunctionDelegate() == other.getFunctionDelegate()
			
		return false
	}
	
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
	
	override fun getFunctionDelegate(): Function<*> = fragment::configureViewStateEvent
}
