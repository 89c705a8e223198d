package network

import app.context.AppContextHolder
import com.mobile.remote.AigApiInterface
import dagger.hilt.android.EntryPointAccessors

/**
 * Hands the shop API of the application's DI graph to code that has no injected one. Every name
 * reads the same interface.
 */
class ApiClient {

    /** What the application's component exposes to this client (app.di.ApplicationComponentBase). */
    interface ApiEntryPoint {
        fun getApiService(): AigApiInterface
    }

    val service: AigApiInterface
        get() = EntryPointAccessors.fromApplication(AppContextHolder.application, ApiEntryPoint::class.java).getApiService()

    val api: AigApiInterface
        get() = service

    val aigApi: AigApiInterface
        get() = service

    val aigApiInterface: AigApiInterface
        get() = service

    companion object {
        @JvmField
        val instance = ApiClient()

        @JvmStatic
        fun getInstance(): ApiClient = instance
    }
}
