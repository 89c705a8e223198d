/*
 * Function object calling the fragment's onFinishCountdown on each invocation; its Unit argument
 * is ignored.
 */
package com.mobile.products.catalog

internal class CountdownFinishHandler(
    private val fragment: ProdsCatalogFragment,
) : (Unit) -> Unit {
    override fun invoke(p0: Unit) {
        fragment.onFinishCountdown()
    }
}
