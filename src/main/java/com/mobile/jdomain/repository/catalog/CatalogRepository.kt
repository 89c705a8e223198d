/*
 * Fetches a page of the products catalog from the remote catalog source, with the call wrapped in
 * performRequestData, and offers the same fetch through the ContentStore insert operation.
 */
package com.mobile.jdomain.repository.catalog

import android.content.ContentValues
import app.storage.ContentStore
import app.products.catalog.ProductsCatalogSource
import com.mobile.jdomain.common.performRequestData
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.datasource.remote.products.catalog.CatalogPageRemoteDataSource

public class CatalogRepository(
    catalogPageDataSource: CatalogPageRemoteDataSource,
    aigDataStore: AigDataStore,
) : ContentStore {

    private val dataSource: ProductsCatalogSource = catalogPageDataSource


    suspend fun getCatalogPage(values: ContentValues) = performRequestData {
        dataSource.fetchProductsCatalog(values)
    }

    /**
     * Insert runs the catalog page fetch with the given values and returns its result, so it reads
     * rather than stores anything.
     */
    override suspend fun insert(values: ContentValues) = getCatalogPage(values)
}
