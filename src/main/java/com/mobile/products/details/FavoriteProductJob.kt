/*
 * Runs as a suspend lambda that waits briefly, toggles the product's wishlist state through the
 * view model and passes each result to FavoriteFlowCollector.
 */
package com.mobile.products.details

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FavoriteProductJob(
    private val viewModel: PdvViewModel,
    private val productComplete: ProductComplete
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay can be cancelled, so cancelling the job within 650 ms skips the toggle.
        delay(650)
        // Sends the current favorite state so the toggle knows which way to flip.
        viewModel.toggleFavorite.toggleWishlistItem(
            productComplete.sku,
            productComplete.name,
            viewModel.isFavoriteProductView.value
        ).collect(FavoriteFlowCollector(viewModel, productComplete))
    }
}
