/*
 * Wraps the login, registration and forgot-password remote data sources so that each request
 * reaches the UI as LiveData of Resource. Every member builds an outer liveData that forwards,
 * through emitSource, an inner liveData that does the work. That inner block may first emit a
 * loading state, then runs the data-source call through toResource and emits the copied result.
 * Submissions convert their ContentValues to an ArrayMap with ContentValuesMapper.toArrayMap
 * before sending. The form properties are built once per repository instance, while each function
 * call returns a fresh LiveData and so starts a new request.
 */
package com.mobile.login.repository

import android.content.ContentValues
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mobile.authenticator.Authenticator
import com.mobile.fcm.PushTokenHandler
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource
import com.mobile.repository.Resource
import com.mobile.tracking.gtm.AppTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.analytics.DataUtils as ContentValuesMapper

@Deprecated(
    message = "We should be using instead the UserSessionRepository found here com.mobile.jdomain.repository.usersession." +
            " After rxjava is finished we will start refactoring the features that use this repository",

    )
class UserSessionRepositoryDeprecated(
    val authenticator: Authenticator,
    val appTracker: AppTracker,
    val pushTokenHandler: PushTokenHandler,
    private val forgotPasswordDataSource: ForgotPasswordRemoteDataSource,
    private val registerDataSource: RegisterRemoteDataSource,
    private val loginDataSource: LoginRemoteDataSource
) : CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The coroutine context comes from the private scope, so coroutines launched on this
     * repository as a CoroutineScope run on Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * No loading state is emitted here, unlike the sign-in and sign-up calls, so observers see
     * only the final result.
     */
    fun getForgotPasswordAsLiveData(): LiveData<Resource<Form>> = liveData {
        val resourceLiveData: LiveData<Resource<Form>> = liveData {
            val resource = toResource { forgotPasswordDataSource.getForgotPasswordForm() }
            emit(Resource.copyFromNewResource(resource))
        }
        emitSource(resourceLiveData)
    }

    /**
     * Built when the repository is constructed and shared by all observers. A liveData builder
     * that has completed does not run again when it becomes active, so later observers get the
     * same form rather than a new fetch.
     */
    val signInForm: LiveData<Resource<Form>> =
        liveData {
            val resourceLiveData: LiveData<Resource<Form>> = liveData {
                emit(Resource.loading(null))
                val resource = toResource { loginDataSource.getLoginForm() }
                emit(Resource.copyFromNewResource(resource))
            }
            emitSource(resourceLiveData)
        }

    val signUpForm: LiveData<Resource<Form>> =
        liveData {
            val resourceLiveData: LiveData<Resource<Form>> = liveData {
                emit(Resource.loading(null))
                val resource = toResource { registerDataSource.getRegisterForm() }
                emit(Resource.copyFromNewResource(resource))
            }
            emitSource(resourceLiveData)
        }

    /**
     * Like the forgot-password form, this emits only the final result, and its Void type means a
     * success carries no payload.
     */
    fun setForgotPasswordAsLiveData(content: ContentValues): LiveData<Resource<Void>> = liveData {
        val resourceLiveData: LiveData<Resource<Void>> = liveData {
            val resource = toResource {
                forgotPasswordDataSource.submitForgotPassword(ContentValuesMapper.toArrayMap(content))
            }
            emit(Resource.copyFromNewResource(resource))
        }
        emitSource(resourceLiveData)
    }

    /**
     * Observers first see loading with null data, then the copied login response.
     */
    fun signInUser(userCredentials: ContentValues): LiveData<Resource<LoginResponse>> = liveData {
        val resourceLiveData: LiveData<Resource<LoginResponse>> = liveData {
            emit(Resource.loading(null))
            val resource = toResource { loginDataSource.login(ContentValuesMapper.toArrayMap(userCredentials)) }
            emit(Resource.copyFromNewResource(resource))
        }
        emitSource(resourceLiveData)
    }

    fun signUpUser(content: ContentValues): LiveData<Resource<LoginResponse>> = liveData {
        val resourceLiveData: LiveData<Resource<LoginResponse>> = liveData {
            emit(Resource.loading(null))
            val resource = toResource { registerDataSource.register(ContentValuesMapper.toArrayMap(content)) }
            emit(Resource.copyFromNewResource(resource))
        }
        emitSource(resourceLiveData)
    }
}
