/*
 * Stores free-shipping settings received through a callback and answers whether shop-first
 * applies. Callback methods launch fire-and-forget coroutines on the injected dispatcher, so their
 * writes finish after the call returns. The read switches to the same dispatcher and suspends
 * until the DAO answers.
 */
package com.mobile.jdomain.repository.tallevik.freeshipping

import valsadex.FreeShippingDTO
import com.mobile.newFramework.objects.configs.FreeShipping
import app.dao.FreeShippingDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shipping.FreeShippingCallback

class FreeShippingRepository(
    private val freeShippingDAO: FreeShippingDao,
    private val dispatcher: CoroutineDispatcher
) : FreeShippingCallback, CoroutineScope by CoroutineScope(dispatcher) {

    override fun showFreeShipping(freeShipping: FreeShipping) {
        // The insert runs asynchronously, and a null label or overlay is stored as an empty
        // string.
        launch {
            freeShippingDAO.insert(
                FreeShippingDTO(
                    freeShipping.shopFirstLabel.orEmpty(),
                    freeShipping.shopFirstOverlay.orEmpty(),
                    freeShipping.isShopFirst,
                    freeShipping.isShopGlobal
                )
            )
        }
    }

    override fun dismiss() {
        launch {
            freeShippingDAO.deleteAll()
        }
    }

    suspend fun isFreeShippingShopFirst(): Boolean = withContext(dispatcher) {
        // A missing stored value, such as after dismiss has cleared the table, is reported as
        // false.
        freeShippingDAO.isShopFirst() ?: false
    }

    companion object {
        private var instance: FreeShippingRepository? = null

        // Lazily creates the shared repository with double-checked locking.
        fun getInstance(freeShippingDAO: FreeShippingDao): FreeShippingRepository {
            // Once the instance exists, later calls return it and ignore their DAO argument.
            return instance ?: synchronized(this) {
                instance ?: FreeShippingRepository(freeShippingDAO, Dispatchers.IO).also { instance = it }
            }
        }
    }
}
