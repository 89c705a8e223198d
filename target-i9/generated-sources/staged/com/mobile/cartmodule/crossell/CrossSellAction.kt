package com.mobile.cartmodule.crossell

/**
 * Inputs accepted by CrossSellViewModel.setCrossSellListener.
 */
sealed class CrossSellAction {
    data class AddCrossSellToCart(val sku: String) : CrossSellAction()
    object ClearWarning : CrossSellAction()
}
