/*
 * Wraps one of two calls in a Runnable to run later; a picks the call, and b, c and d are cast to
 * its argument types only inside run, where a wrong type throws ClassCastException.
 */
package androidx.room

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

// a selects the task to run; b, c and d are its arguments
class j_2(
        @JvmField val b: Any?,
        @JvmField val c: Any?,
        @JvmField val a: Int,
        d: Cloneable?
) : Runnable {
    @JvmField
    val d: Any? = d

    override fun run() {
        when (a) {
            0 -> QueryInterceptorDatabase.N(b as QueryInterceptorDatabase, c as String, d as List<*>)
            else -> {
                val handler = b as CustomTabLoginMethodHandler
                val request = c as LoginClient.Request
                val values = d as Bundle
                try {
                    handler.y(values, request)
                    handler.D(request, values, null)
                } catch (ex: FacebookException) {
                    // A FacebookException from y or from the first D call leads to one more D
                    // call, with a null Bundle and the exception.
                    handler.D(request, null, ex)
                }
            }
        }
    }
}
