package com.mobile.domain.datasource.closeaccount

import com.mobile.newFramework.pojo.BaseResponse

/**
 * Closing the customer's account.
 */
interface CloseAccountDataSource {
    suspend fun deleteAccount(): BaseResponse<Unit>
}
