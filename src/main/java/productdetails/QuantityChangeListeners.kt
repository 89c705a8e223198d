package productdetails

import com.mobile.products.details.PdvFragment
import listeners.QuantityListener

/**
 * The product page's "+" on the quantity stepper: one more of the current product in the cart.
 */
class OnAddCart(private val fragment: PdvFragment) : QuantityListener {
    override fun onQuantityChanged(quantity: Int) {
        fragment.viewModel.favoriteState.value?.resource?.data?.let { fragment.handleAddToCart(it, actionIncrease = true) }
    }
}

/**
 * The product page's "-" on the quantity stepper: one less of the current product in the cart.
 */
class OnRemove(private val fragment: PdvFragment) : QuantityListener {
    override fun onQuantityChanged(quantity: Int) {
        fragment.viewModel.favoriteState.value?.resource?.data?.let { fragment.handleAddToCart(it, actionIncrease = false) }
    }
}
