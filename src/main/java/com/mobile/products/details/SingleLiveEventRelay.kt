/*
 * Hands each observed ProductDetailsAction2 to the fragment's configureViewStateSingleLiveEvent,
 * and identifies itself by that bound method reference instead of by instance.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SingleLiveEventRelay(private val fragment: PdvFragment)
	: Observer<ProductDetailsAction2>, FunctionAdapter {
	override fun onChanged(t: ProductDetailsAction2) { fragment.configureViewStateSingleLiveEvent(t) }
	
	/**
	 * Any Observer that is also a FunctionAdapter and whose delegate points at the same fragment
	 * method counts as equal, even if it is a different class.
	 */
	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter)
			return getFunctionDelegate() == other.getFunctionDelegate()
			
		return false
	}
	
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
	
	override fun getFunctionDelegate(): Function<*> = fragment::configureViewStateSingleLiveEvent
}
