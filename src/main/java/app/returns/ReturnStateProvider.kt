/*
 * Exposes a writable LiveData of the return web view state together with a web client that may be
 * null.
 */
package app.returns

import androidx.lifecycle.MutableLiveData
import com.mobile.jaccount.order.returnweb.WebViewReturnOrderClient
import com.mobile.jalrotor.order.returnweb.WebOrderReturnViewState

interface ReturnStateProvider {
    val stateLiveData: MutableLiveData<WebOrderReturnViewState>
    val returnWebCallback: WebViewReturnOrderClient?
}
