/*
 * Declares suspending login, returning a Resource-wrapped LoginResponse, and a logout callback
 * submission.
 */
package app.auth

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.login.LoginResponse

interface AuthRepository2 {
    suspend fun login(email: String, password: String, source: String) : Resource<LoginResponse>
    suspend fun submitLogoutCallback()
}
