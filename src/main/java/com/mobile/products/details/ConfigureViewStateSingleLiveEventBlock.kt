/*
 * Refreshes footer state from an UpdateCartQuantity event's product; other event types fail the
 * cast.
 */
package com.mobile.products.details

internal suspend fun configureViewStateSingleLiveEventBlock(
    fragment: PdvFragment,
    event: ProductDetailsLiveEvent
) =
    fragment.configureFooterContainerState((event as ProductDetailsLiveEvent.UpdateCartQuantity).productComplete)
