package com.my.galtetia.core.di

import android.content.Context

import androidx.annotation.Keep

import com.my.galtetia.authorization.data.service.MyAuthorizaticationService
import com.my.galtetia.core.configuration.Configuration
import com.my.galtetia.storage.data.service.AuthStateStorageService
import com.my.galtetia.storage.data.service.UserStorageService

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import net.openid.appauth.AuthorizationService

@Keep
interface ServiceLocator {
    val context: Context
    /**
     * A var so that newExecutorService can reassign it.
     */
    var executorService: ExecutorService
    val configuration: Configuration
    val authStateStorageService: AuthStateStorageService
    val userStorageService: UserStorageService
    val authorizationService: AuthorizationService
    val myAuthorizaticationService: MyAuthorizaticationService

    /**
     * The previous executor is not shut down here, so tasks already queued on it still run there.
     */
    fun newExecutorService(){
        executorService = Executors.newSingleThreadExecutor()
    }
}
