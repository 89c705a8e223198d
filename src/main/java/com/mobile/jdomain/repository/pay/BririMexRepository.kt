package com.mobile.jdomain.repository.pay

import app.oblanex.AddProductToCartUseCase
import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import paydomain.WalletSource

class BririMexRepository : WalletSource, CoroutineScope {
  /**
   * Must be assigned before wallet() runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var payDataSource: AddProductToCartUseCase
  private val scope = CoroutineScope(Dispatchers.IO)
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext
  val categoryName: String = "mall"

  override suspend fun wallet(): Flow<Any> = performRequestData {
        // The cast requires api to be an AigApiInterface, otherwise ClassCastException.
        safeApiCall { (payDataSource.api as AigApiInterface).getWallet() }
    }
}
