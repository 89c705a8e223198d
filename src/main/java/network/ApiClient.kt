package network

import app.context.AppContextHolder
import com.mobile.app.GaltetiaApplication
import com.mobile.remote.AigApiInterface

/**
 * Hands the shop API that the DI graph injected into the application to code that has no
 * injected one. Every name reads the same interface.
 */
class ApiClient {

    val service: AigApiInterface
        get() = (AppContextHolder.application as GaltetiaApplication).aigApiInterface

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
