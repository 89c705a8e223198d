/*
 * Hands every product details event it observes to the fragment's configureViewStateEvent.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer

internal class ViewStateEventObserverC(private val fragment: PdvFragment) : Observer<ProductDetailsEvent> {
    override fun onChanged(event: ProductDetailsEvent) {
        fragment.configureViewStateEvent(event)
    }
}
