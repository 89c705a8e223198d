/*
 * Passes each observed product details event straight to the fragment's configureViewStateEvent,
 * unchanged.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer

internal class ViewStateEventObserver(private val fragment: PdvFragment) : Observer<ProductDetailsEvent> {
    override fun onChanged(event: ProductDetailsEvent) {
        fragment.configureViewStateEvent(event)
    }
}
