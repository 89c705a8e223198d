/*
 * Pushes a quantity change to the fragment only when the product-complete state is Loaded with
 * non-null data; otherwise the change is dropped.
 */
package app.productdetails

import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.products.details.PdvFragment
import listeners.QuantityListener

class PdvSizeDeselectedListener(val fragment: PdvFragment) : QuantityListener {
    override fun onQuantityChanged(quantity: Int) {
        (fragment.viewModel.productCompleteState().value as? FetchProductCompleteUseCase.FetchProductCompleteState.Loaded)?.resource?.data?.let {
            // Passes no third argument, unlike PdvSizeSelectedListener.
            fragment.updateQuantity(
                it,
                quantity
            )
        }
    }
}
