/*
 * Fetches a complete product for CatalogFeed by packing the identifier into ContentValues,
 * rendering them with DataUtils.toDebugString and passing that string to the product service
 * inside performRequestData.
 */
package com.mobile.jdomain.repository.pdv

import android.content.ContentValues
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.pdv.ProductCompleteRemoteDataSource
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import locations.CatalogFeed
import app.checkout3.ProductService
import app.analytics.DataUtils

class PdvRepository(remoteDataSource: ProductCompleteRemoteDataSource) : CatalogFeed<ProductComplete> {

    private val productCompleteDataSource: ProductService

    init {
        productCompleteDataSource = remoteDataSource
    }

    override suspend fun getProductComplete(
        sku: String,
        req: String?,
        isKey: Boolean
    ) = performRequestData {
        val values = ContentValues()
        // With isKey true, sku is sent under "key" and req is ignored; otherwise it is sent under
        // "sku", and "req" is added only when req is non-null.
        if (isKey) {
            values.put("key", sku)
        } else {
            values.put("sku", sku)
            req?.let { values.put("req", it) }
        }
        productCompleteDataSource.fetchProduct(DataUtils.toDebugString(values))
    }
}
