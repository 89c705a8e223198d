package com.bririmex.sdk

import androidx.lifecycle.LiveData

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the SDK: configService against RestClient.configUrl and
 * payService against the country's RestClient.apiUrl, read on each access since both may change.
 * Calls come back as LiveData of ApiResponse.
 */
object NetworkManager {

    val payService: IPayService
        get() = create(RestClient.apiUrl!!)

    val configService: IPayService
        get() = create(RestClient.configUrl)

    private fun create(baseUrl: String): IPayService {
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(IPayService::class.java)
    }

    /**
     * Adapts service methods that return LiveData<ApiResponse<T>>.
     */
    private class LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != LiveData::class.java) {
                return null
            }
            val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
            require(getRawType(observableType) == ApiResponse::class.java) { "type must be an ApiResponse" }
            require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
            return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
        }
    }

    /**
     * Starts the call when the LiveData first becomes active and posts its one ApiResponse.
     */
    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
            return object : LiveData<ApiResponse<R>>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<R> {
                            override fun onResponse(call: Call<R>, response: Response<R>) {
                                postValue(ApiResponse.create(response))
                            }

                            override fun onFailure(call: Call<R>, throwable: Throwable) {
                                postValue(ApiResponse.create(throwable))
                            }
                        })
                    }
                }
            }
        }
    }
}
