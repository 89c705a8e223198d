/*
 * Runs the increase-quantity use case for sku and hands each emission to an
 * IncreaseQuantityCollector.
 */
package com.mobile.products.details

internal class IncreaseQuantityRoutine(
    private val viewModel: PdvViewModel,
    private val sku: String,
    private val shouldTrack: Boolean,
) {
    suspend fun run() = viewModel.increaseQuantityCartUseCase.increaseQuantity(sku).collect(IncreaseQuantityCollector(viewModel, sku, shouldTrack))
}
