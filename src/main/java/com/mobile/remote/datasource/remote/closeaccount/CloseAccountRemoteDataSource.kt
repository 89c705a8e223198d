/*
 * Sends the account deletion request through AigApiInterface inside safeApiCall, with no mapping.
 */
package com.mobile.remote.datasource.remote.closeaccount

import com.mobile.domain.datasource.closeaccount.CloseAccountDataSource
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class CloseAccountRemoteDataSource(
    private val aigApiInterface: AigApiInterface
) : CloseAccountDataSource {

    /**
     * The return type is inferred, so it is whatever safeApiCall yields.
     */
    override suspend fun deleteAccount() = safeApiCall {
        aigApiInterface.deleteAccountCallBack()
    }
}
