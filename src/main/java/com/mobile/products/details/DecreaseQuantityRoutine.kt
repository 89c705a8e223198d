/*
 * Runs the decrease-quantity use case for sku and hands each emission to a
 * DecreaseQuantityCollector.
 */
package com.mobile.products.details

internal class DecreaseQuantityRoutine(
    private val viewModel: PdvViewModel,
    private val sku: String,
    private val shouldTrack: Boolean,
) {
    suspend fun run() = viewModel.decreaseQuantityCartUseCase.decreaseQuantity(sku).collect(DecreaseQuantityCollector(viewModel, sku, shouldTrack))

}
