package userformapi

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import kotlinx.coroutines.flow.Flow

/**
 * The personal data form of the account: the server's form to fill in, and the edit that answers
 * with the updated customer.
 */
interface UserDataFormRepositoryApi {
    suspend fun getUserDataForm(): Flow<Resource<Form?>>

    suspend fun setUserData(userDataMap: Map<String, String>): Flow<Resource<LoginResponse?>>
}
