package app.data.wallet.api

import androidx.lifecycle.LiveData
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.wallet.TotalBalance

/**
 * A source of the pay wallet balance as the wallet SDK reports it.
 */
interface WalletDataSource {
    fun wallet(forceCacheReset: Boolean, galtetiaSessionCookie: String?): LiveData<BririMexResource<TotalBalance>>
}
