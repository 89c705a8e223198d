package com.bririmex.sdk

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Serves a resource from the Room cache and refreshes it from the network when shouldFetch asks
 * for it. asLiveData emits loading first, then the cached value, or, after a fetch, the saved
 * network result; a failed fetch emits an error with the cached value.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<BririMexResource<ResultType>>()
    private val dbSource: LiveData<ResultType>
    private var apiSource: LiveData<ApiResponse<RequestType>>? = null

    init {
        result.value = BririMexResource.loading(null)
        dbSource = loadFromDb()
        result.addSource(dbSource) { data -> onLoadedFromDb(this, data) }
    }

    private fun setValue(newValue: BririMexResource<ResultType>) {
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loaded(value: Any?) {
        val data = value as ResultType?
        result.removeSource(dbSource)
        if (shouldFetch(data)) {
            fetchFromNetwork()
        } else {
            result.addSource(dbSource) { newData -> setValue(BririMexResource.success(newData, null)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun reloaded(value: Any?) {
        setValue(BririMexResource.loading(value as ResultType?))
    }

    private fun fetchFromNetwork() {
        val apiResponse = createCall()
        apiSource = apiResponse
        // The cached value shows while the request runs.
        result.addSource(dbSource) { newData -> onDbReloaded(this, newData) }
        result.addSource(apiResponse) { response -> onFetchedFromNetwork(this, response) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetched(value: Any?) {
        val response = value as ApiResponse<RequestType>
        apiSource?.let { result.removeSource(it) }
        result.removeSource(dbSource)
        when (response) {
            is ApiSuccessResponse -> appExecutors.diskIO().execute {
                saveCallResult(response.body)
                appExecutors.mainThread().execute {
                    // A new database source, so the value read is the one just saved.
                    result.addSource(loadFromDb()) { newData -> setValue(BririMexResource.success(newData, response.code)) }
                }
            }
            is ApiEmptyResponse -> appExecutors.mainThread().execute {
                result.addSource(loadFromDb()) { newData -> setValue(BririMexResource.success(newData, null)) }
            }
            is ApiErrorResponse -> result.addSource(dbSource) { newData ->
                setValue(BririMexResource.error(response.errorMessage, newData, response.code))
            }
            is ApiDisableResponse -> result.addSource(dbSource) { newData ->
                setValue(BririMexResource.error(response.errorMessage, newData, response.code))
            }
        }
    }

    fun asLiveData(): LiveData<BririMexResource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    companion object {
        /** The first value read from the database: fetch, or serve the cache. */
        @JvmStatic
        fun onLoadedFromDb(resource: NetworkBoundResource<*, *>, value: Any?) = resource.loaded(value)

        /** A database value while the request runs: still loading, with that value. */
        @JvmStatic
        fun onDbReloaded(resource: NetworkBoundResource<*, *>, value: Any?) = resource.reloaded(value)

        /** The network answer: save it and serve what was saved, or report the error. */
        @JvmStatic
        fun onFetchedFromNetwork(resource: NetworkBoundResource<*, *>, value: Any?) = resource.fetched(value)
    }
}
