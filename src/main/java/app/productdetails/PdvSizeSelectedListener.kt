/*
 * Same as PdvSizeDeselectedListener except updateQuantity gets a trailing true; the state is read
 * on each change, and changes before a Loaded state with data are dropped.
 */
package app.productdetails

import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.products.details.PdvFragment
import listeners.QuantityListener

class PdvSizeSelectedListener(val fragment: PdvFragment) : QuantityListener {
    override fun onQuantityChanged(quantity: Int) {
        (fragment.viewModel.productCompleteState().value as? FetchProductCompleteUseCase.FetchProductCompleteState.Loaded)?.resource?.data?.let {
            fragment.updateQuantity(
                it,
                quantity,
                true
            )
        }
    }
}
