/*
 * Exposes the remote data source through the TallaNexSource interface and routes its single fetch
 * through performRequestData. The private constructor means instances come only from getInstance,
 * which builds one on first call and then reuses it.
 */
package com.mobile.jdomain.repository.tallanex

import app.nortenix.TallaNexRepository as TallaNexRepositoryApi
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.tallanex.TallaNexRemoteDataSource
import prime.TallaNexSource

class TallaNexRepository private constructor(
    remoteDataSource: TallaNexRemoteDataSource
) : TallaNexSource {

    /**
     * The data source is held under the imported API interface type, which it must implement for
     * this assignment to compile.
     */
    private val remoteRepository: TallaNexRepositoryApi = remoteDataSource

    companion object {
        var instance: TallaNexSource? = null

        fun getInstance(
            mTallaNexRepository: TallaNexRemoteDataSource
        ): TallaNexSource {
            if (instance == null) {
                instance = TallaNexRepository(mTallaNexRepository)
            }
            return instance!!
        }
    }

    /**
     * The return type is inferred from performRequestData, which receives the remote fetch as its
     * block.
     */
    override suspend fun fetchTallaNex() = performRequestData {
        remoteRepository.fetchTallaNex()
    }
}
