/*
 * An OkHttp interceptor that checks each response for status 333 and hands the domain named in the
 * "x-domain" header to a coroutine on the manager's scope. That coroutine switches the country
 * domain, logs out, stops the news feed, evicts the HTTP client, clears databases and emits a
 * change event. The response is returned unchanged in every case.
 */
package com.mobile.utils.domain

import app.analytics.CrashReporter
import com.mobile.controllers.LogoutManager
import com.mobile.login.jumiaaccount.GaltetiaAccountSDK
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.repository.newsfeed.NewsFeedRepository
import com.mobile.remote.common.AigHttpClient
import com.mobile.remote.datasource.remote.GaltetiaAccountRemoteDataSource
import com.mobile.jdomain.repository.jumiaaccount.GaltetiaAccountRepository
import account.LogoutUseCase
import network.ApiClient
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class DomainChangeInterceptor(
    private val domainChangeManger: DomainChangeManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // 333 tells the app that the API moved; the new domain comes in the "x-domain" header
        if (response.code == 333) {
            response.header("x-domain")?.let { domain ->
                if (domainChangeManger.movedTo.getAndSet(domain) == domain) return response
                // The switch runs asynchronously, so the 333 response goes back to the caller
                // without waiting for it.
                domainChangeManger.scope.launch {

                    domainChangeManger.updateCountryDomain(domain)

                    if (EnvironmentConfigProvider.getConfig().accountServiceEnabled) {
                        GaltetiaAccountSDK.editCountryInfo()
                    }

                    // This launch is not awaited, so the steps after it can run before the remote
                    // logout finishes.
                    domainChangeManger.scope.launch {
                        // Reuses the shared LogoutUseCase, building and storing one under a lock
                        // on the class when none exists yet.
                        val logoutUseCase = LogoutUseCase.instance ?: synchronized(LogoutUseCase::class.java) {
                            LogoutUseCase.instance ?: LogoutUseCase(
                                GaltetiaAccountRepository(
                                    GaltetiaAccountRemoteDataSource(
                                        ApiClient.getInstance().service,
                                    ),
                                ),
                            ).also { LogoutUseCase.instance = it }
                        }
                        logoutUseCase.logout()
                    }
                    LogoutManager.logout()
                    NewsFeedRepository.getInstance(domainChangeManger.mallDatabase).stop()

                    AigHttpClient.evictAll()

                    domainChangeManger.environmentConfigsRepository.clearDatabasesOnCountryChange()
                    // The event is emitted last, after the databases are cleared.
                    domainChangeManger.domainChangeEvents.emit(Unit)
                }
            } ?: run {
                CrashReporter.recordException(
                    Throwable("Api send a domain change error but the new domain is not in the header"),
                )
            }
        }
        return response
    }
}
