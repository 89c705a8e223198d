/*
 * Deletes the user's account through the close-account data source, with the call wrapped in
 * performRequestData.
 */
package com.mobile.jdomain.repository.closeaccount

import closeaccount.CloseAccountRepositoryApi
import com.mobile.domain.datasource.closeaccount.CloseAccountDataSource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.closeaccount.CloseAccountRemoteDataSource

public class CloseAccountRepository(
    closeAccountDataSource: CloseAccountRemoteDataSource,
) : CloseAccountRepositoryApi {

    /**
     * The remote source is held under the domain CloseAccountDataSource type, so it must implement
     * that interface.
     */
    private val dataSource: CloseAccountDataSource = closeAccountDataSource

    public suspend fun deleteAccountCallBack() = performRequestData {
        dataSource.deleteAccount()
    }
}
