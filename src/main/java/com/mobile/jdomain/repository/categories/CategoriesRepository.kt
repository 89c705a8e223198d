/*
 * Gets main categories and the subcategories under a path from the remote categories source, with
 * each call wrapped in performRequestData.
 */
package com.mobile.jdomain.repository.categories

import categories.CategoryRepository
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.categories.CategoriesRemoteDataSource

public class CategoriesRepository(
    private val remoteDataSource: CategoriesRemoteDataSource,
) : CategoryRepository {
    override suspend fun getMainCategories() = performRequestData {
        remoteDataSource.getMainCategories()
    }

    /**
     * The path is passed on unchanged to the remote source.
     */
    override suspend fun getSubCategories(path: String) = performRequestData {
        remoteDataSource.getSubCategories(path)
    }

    /**
     * Nothing in this class assigns this shared slot, so it stays null until outside code sets it.
     */
    public companion object {
        public var instance: CategoryRepository? = null
    }
}
