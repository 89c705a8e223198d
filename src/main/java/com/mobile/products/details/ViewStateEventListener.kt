/*
 * Forwards every observed ProductDetailsEvent to the fragment's configureViewStateEvent, and bases
 * equality and hashing on that bound method reference.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ViewStateEventListener(private val fragment: PdvFragment)
	: Observer<ProductDetailsEvent>, FunctionAdapter {
	override fun onChanged(t: ProductDetailsEvent) { fragment.configureViewStateEvent(t) }
	
	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter)
			return getFunctionDelegate() == other.getFunctionDelegate()
			
		return false
	}
	
	/**
	 * Built from the same delegate that equals checks, so the hash stays consistent whenever two
	 * wrappers share a fragment.
	 */
	override fun hashCode(): Int = getFunctionDelegate().hashCode()
	override fun getFunctionDelegate(): Function<*> {
		return fragment::configureViewStateEvent
	}
}
