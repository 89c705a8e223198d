package com.mobile.jdomain.repository.pay

import app.oblanex.AddProductToCartUseCase
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.objects.pay.WalletBalance
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The pay wallet read through the shop API (GetPayWalletUseCase uses it when the country config
 * turns the pay wallet on), and the client id the wallet SDK is opened with otherwise.
 */
class PayRepository : CoroutineScope {
  /**
   * Must be assigned before walletFlow() runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var dataSource: AddProductToCartUseCase
  private val scope = CoroutineScope(Dispatchers.IO)
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext
  val clientId: String = "mall"

  suspend fun walletFlow(): Flow<Resource<WalletBalance>> = performRequestData {
        // The cast requires api to be an AigApiInterface, otherwise ClassCastException.
        safeApiCall { (dataSource.api as AigApiInterface).getWallet() }
    }
}
