package app.returns

import androidx.lifecycle.MutableLiveData
import com.mobile.jalrotor.order.returnweb.WebViewReturnOrderClient

/**
 * Exposes the return flow's state as a MutableLiveData of Any?, together with its web client.
 */
interface ReturnStateProvider {
    fun getStateLiveData(): MutableLiveData<Any?>
    fun getReturnWebCallback(): WebViewReturnOrderClient
}
