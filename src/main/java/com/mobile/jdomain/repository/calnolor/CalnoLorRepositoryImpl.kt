/*
 * Serves the CalnoLorBase contract by forwarding a page request to the remote data source and
 * returning the outcome as the Flow of Resource that performRequestData builds around that call.
 */
package com.mobile.jdomain.repository.calnolor

import com.mobile.domain.model.calnoLor.CalnoLorResponse
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.calnolor.CalnoLorRemoteDataSource
import followedsellercontract.CalnoLorBase
import kotlinx.coroutines.flow.Flow

class CalnoLorRepositoryImpl constructor(
  private val calnoLorDataSource: CalnoLorRemoteDataSource
) : CalnoLorBase {

  /**
   * The page number is passed through unchanged, with no range check in this class.
   */
  override suspend fun getCalnoLor(page: Int): Flow<Resource<CalnoLorResponse>> =
    performRequestData {
      calnoLorDataSource.getCalnoLor(page)
    }
}
