/*
 * Contract for a cross-sell view model: results arrive through a mediator live data, one-off
 * events through a single-event stream, and actions go to a settable listener.
 */
package app.cart.crosssell

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.cartmodule.crossell.CrossSellAction
import com.mobile.cartmodule.crossell.CrossSellEvent
import com.mobile.cartmodule.crossell.CrossSellResult

interface CrossSellViewModel {
    val crossSellLiveData: MediatorLiveData<CrossSellResult>
    val crossSellFlow: SingleEventLiveData<CrossSellEvent>
    fun setCrossSellListener(crossSellListener: CrossSellAction)
}
