package com.my.galtetia.core.di

import android.content.Context

import androidx.annotation.Keep

import com.my.galtetia.authorization.data.service.MyAuthorizaticationService
import com.my.galtetia.core.configuration.Configuration
import com.my.galtetia.storage.data.service.AuthStateStorageService
import com.my.galtetia.storage.data.service.UserStorageService

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.Preconditions
import net.openid.appauth.connectivity.ConnectionBuilder

@Keep
class AppServiceLocator(applicationContext: Context) : ServiceLocator {
    override val context: Context = applicationContext
    override val configuration: Configuration = Configuration.getInstance(applicationContext)
    override val authStateStorageService: AuthStateStorageService = AuthStateStorageService.getInstance(applicationContext)
    override val userStorageService: UserStorageService = UserStorageService.getInstance(applicationContext)
    override val authorizationService: AuthorizationService
    override val myAuthorizaticationService: MyAuthorizaticationService = MyAuthorizaticationService()
    /**
     * Runs submitted tasks one at a time, in submission order; newExecutorService can swap it.
     */
    override var executorService: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        val mConfiguration: Configuration = Configuration.getInstance(applicationContext)
        // ServiceLocatorActivity turns any exception thrown while building this locator into a
        // null locator.
        val builder: ConnectionBuilder = Preconditions.checkNotNull(mConfiguration.connectionBuilder, "connectionBuilder cannot be null")
        // Set in init because it needs the connection builder checked just above.
        authorizationService = AuthorizationService(applicationContext, AppAuthConfiguration.Builder().setConnectionBuilder(builder).setSkipIssuerHttpsCheck(false).build())
    }
}
