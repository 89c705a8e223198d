package com.galtetia.internal.service

import androidx.annotation.VisibleForTesting
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Set baseUrl and hashAuth before the first read of shrekService, because the client chain is
 * built lazily from them.
 */
class ApiFactory(@VisibleForTesting var isLogging: Boolean = false) {
    @VisibleForTesting
    var baseUrl: String = ""
    @VisibleForTesting
    var hashAuth: String = ""
    private val className: String = ApiFactory::class.java.name

    /**
     * Built once on first access, so later baseUrl changes never reach this instance.
     */
    val shrekService: ShrekService by lazy {
        retrofit.create(ShrekService::class.java)
    }

    private val authInterceptor: Interceptor by lazy {
        if (isLogging) {
            """

                -------------------- $className AUTH_INTERCEPTOR --------------------
                hashAuth = $hashAuth

                """.trimIndent()
        }
        // hashAuth is read on every request, so a later change updates the header.
        Interceptor { chain ->
            val builder = chain.request().newBuilder()
            builder.addHeader("x-shrek-api-key", hashAuth)

            chain.proceed(builder.build())
        }
    }

    private val tmdbClient: OkHttpClient by lazy {
        if (isLogging) {
            """

                -------------------- $className TMDB_CLIENT --------------------

                """.trimIndent()
        }
        OkHttpClient()
            .newBuilder()
            .addInterceptor(
                authInterceptor
            )
            .build()
    }

    /**
     * Retrofit rejects an empty or malformed baseUrl here, when shrekService is first used.
     */
    private val retrofit: Retrofit by lazy {
        if (isLogging) {
            """

                -------------------- $className RETROFIT --------------------

                """.trimIndent()
        }
        // The coroutine adapter lets ShrekService methods return Deferred, and Gson converts the
        // bodies.
        Retrofit.Builder()
            .client(tmdbClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
