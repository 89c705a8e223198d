/*
 * Implements UserDataFormRepositoryApi by passing each call to a remote data source and wrapping
 * it with performRequestData, so callers get a Flow of Resource. Fetching the form and submitting
 * user data are independent; neither call needs the other to have run first.
 */
package com.mobile.jdomain.repository.userDataForm

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.userDataForm.UserDataFormRemoteDataSource
import kotlinx.coroutines.flow.Flow
import com.mobile.newFramework.forms.Form as UserDataFormResponseModel
import com.mobile.newFramework.objects.login.LoginResponse as GeneralActionModel
import userdataform.UserDataFormApi as UserDataFormDataSource
import userformapi.UserDataFormRepositoryApi

class UserDataFormRepository (
    userDataFormDataSource: UserDataFormRemoteDataSource
) : UserDataFormRepositoryApi {

    /**
     * Typed as the UserDataFormApi interface, so the constructor argument must implement it.
     */
    val remoteDataSource: UserDataFormDataSource = userDataFormDataSource

    override suspend fun getUserDataForm(): Flow<Resource<UserDataFormResponseModel?>> {
        return performRequestData { remoteDataSource.getUserDataForm() }
    }

    override suspend fun setUserData(userDataMap: Map<String, String>):
            Flow<Resource<GeneralActionModel?>> {

        return performRequestData { remoteDataSource.setUserData(userDataMap) }
    }
}
