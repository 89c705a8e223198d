package com.mobile.products.catalog

/**
 * Forwards the end of the countdown to the fragment.
 */
private class ProductsCatalogFragmentOnFinishCountdown(
    private val receiver: ProductsCatalogFragment
) : (Unit) -> Unit {
    /**
     * The Unit argument is passed straight through to the fragment.
     */
    override fun invoke(p1: Unit) {
        receiver.onFinishCountdown(p1)
    }

}
