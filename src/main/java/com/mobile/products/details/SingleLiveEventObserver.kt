/*
 * Delivers every ProductDetailsAction2 it observes to the fragment's
 * configureViewStateSingleLiveEvent, and bases equality on the fragment's bound method reference.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SingleLiveEventObserver(private val fragment: PdvFragment)
	: Observer<ProductDetailsAction2>, FunctionAdapter {
	override fun onChanged(t: ProductDetailsAction2) { fragment.configureViewStateSingleLiveEvent(t) }
	
	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter)
			return getFunctionDelegate() == other.getFunctionDelegate()
			
		return false
	}
	
	/**
	 * Hashes the delegate that equals compares, so two equal wrappers around one fragment also
	 * land in the same hash bucket.
	 */
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
	
	override fun getFunctionDelegate(): Function<*> = fragment::configureViewStateSingleLiveEvent
}
