/*
 * Implements the domain change-password contract by handing a map of request fields to a remote
 * data source inside performRequestData.
 */
package com.mobile.jdomain.repository.myaccount.changepassword

import fm.ChangePasswordDataSource
import changepassworddomain.ChangePasswordDomainRepository
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.myaccount.ChangePasswordRemoteDataSource

class ChangePasswordRepository(changePasswordDataSource: ChangePasswordRemoteDataSource) :
    ChangePasswordDomainRepository {
    private val dataSource: ChangePasswordDataSource = changePasswordDataSource

    /**
     * Suspends while the wrapped call runs and passes the map on as is.
     */
    override suspend fun changePassword(data: Map<String, String>) =
        performRequestData { dataSource.changePassword(data) }
}
