/*
 * Stores the repository's hasCallToOrderFeature result in the model's isPendingLogin flag.
 */
package com.mobile.cartmodule.shoppingcart

internal suspend fun checkCallToOrderFeature(model: CartViewModel) {
    model.isPendingLogin =
        model.talleVikRepository.hasCallToOrderFeature()
}
