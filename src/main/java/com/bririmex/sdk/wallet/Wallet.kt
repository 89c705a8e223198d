/*
 * Exposes the wallet's total balance as a MediatorLiveData by chaining three loads: configuration,
 * then authentication, then the wallet itself. get() checks the parameters, loads the
 * configuration and, if the country has a URL, stores it in RestClient.apiUrl and calls getWallet.
 * getWallet loads an auth token and passes it to WalletRepository, whose results are handled by
 * onWalletResult. Each step's source is removed once it ends in error or success (for the wallet,
 * success with data), so a later emission cannot restart the chain. Progress, errors and the final
 * balance are all posted into the same mediator.
 */
package com.bririmex.sdk.wallet

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.RestClient
import com.bririmex.sdk.Status
import com.bririmex.sdk.auth.AuthModel
import com.bririmex.sdk.auth.AuthRepository
import com.bririmex.sdk.config.ConfigModel
import com.bririmex.sdk.config.ConfigRepository

/**
 * force is passed unchanged to AuthRepository.loadAuth; jsc must be non-null and non-empty to pass
 * the parameter check, because getWallet unwraps it with !!.
 */
class Wallet(private var force: Boolean, private var jsc :String?, application: Application) {

    /**
     * Repositories are built lazily, so a call that fails the parameter check never creates any of
     * them.
     */
    private val authRepository by lazy {
        AuthRepository(application)
    }
    private val walletRepository by lazy {
        WalletRepository(application)
    }
    private val configRepository by lazy {
        ConfigRepository(application)
    }

    companion object{
        // Handles updates of the wallet request started after a successful authentication
        @JvmStatic
        fun onWalletResult(mediatorLiveData :MediatorLiveData <BririMexResource <TotalBalance>>, wallet: LiveData<BririMexResource<WalletModel>>,authResource:BririMexResource<AuthModel>, resource: BririMexResource<WalletModel>) {

            // A SUCCESS that has null data matches none of the three branches, so the wallet
            // source stays attached and the mediator waits for a later emission.
            if (resource.status == Status.SUCCESS && resource.data != null) {
                mediatorLiveData.removeSource(wallet)
                mediatorLiveData.value = BririMexResource.success(resource.data.mTotalBalance, resource.code)
            }

            if (resource.status == Status.ERROR) {
                // Without a message the text is built from the code; for example, code 401 gives
                // "Wallet Failed 401".
                mediatorLiveData.value = BririMexResource.error(
                    resource.message ?: "Wallet Failed "+ resource.code,
                    null, resource.code)
                mediatorLiveData.removeSource(wallet)
            }

            if (resource.status == Status.LOADING) {
                // The source is kept while loading, so the final success or error still reaches
                // the mediator.
                mediatorLiveData.value=BririMexResource.info( "Wallet Loading "+ resource.code)
            }
        }
    }

    private fun configError(mediatorLiveData: MediatorLiveData<BririMexResource<TotalBalance>>) {
        // Code 900 covers every configuration failure in get(): an error status, missing data, no
        // entry for the country, or an empty URL.
        mediatorLiveData.value = BririMexResource.error("JPay Config Error", null, 900)
    }

    private fun configEmptyError(mediatorLiveData: MediatorLiveData<BririMexResource<TotalBalance>>) {
        // Code 904 is posted when parametersEmpty() reports a missing country code or jsc.
        mediatorLiveData.value = BririMexResource.error("JPay Empty JSC or CC", null, 904)
    }

    private fun configInfo(mediatorLiveData: MediatorLiveData<BririMexResource<TotalBalance>>) {
        mediatorLiveData.value = BririMexResource.info("Loading JPay")
    }

    /**
     * Returns true if either value is missing; for example, a set country code with jsc "" still
     * returns true.
     */
    private fun parametersEmpty(): Boolean {

        var countryCodeEmpty = false
        if (RestClient.countryCode.isEmpty()) {
            countryCodeEmpty = true
        }

        var jscEmpty = false
        if (jsc.isNullOrEmpty()) {
            jscEmpty = true
        }
        return countryCodeEmpty || jscEmpty
    }

    /**
     * Relies on get() having checked jsc and set RestClient.apiUrl before it is called.
     */
    private fun getWallet(mediatorLiveData: MediatorLiveData<BririMexResource<TotalBalance>>): MediatorLiveData<BririMexResource<TotalBalance>> {
        val authResource: LiveData<BririMexResource<AuthModel>> =
            authRepository.loadAuth(RestClient.countryCode, force, jsc!!)

        mediatorLiveData.addSource(authResource)
        { resource ->
            if (resource.status == Status.SUCCESS) {
                mediatorLiveData.value =
                    BririMexResource.info("Authentication Successful " + resource.code)
                // A SUCCESS auth resource must carry data, or this cast fails before the wallet is
                // requested.
                val authModel = resource.data as AuthModel
                // The auth source is removed before the wallet source is added, so a repeated auth
                // success cannot start a second wallet load.
                mediatorLiveData.removeSource(authResource)
                val walletResource: LiveData<BririMexResource<WalletModel>> =
                    walletRepository.loadWallet(authModel!!.token)
                mediatorLiveData.addSource(walletResource)
                { walletResult ->
                    onWalletResult(mediatorLiveData, walletResource,resource, walletResult)
                }
            }
            if (resource.status == Status.LOADING) {
                mediatorLiveData.value =
                    BririMexResource.info("Authentication Started " + resource.code)
            }
            // An auth error ends the chain; no wallet request is made.
            if (resource.status == Status.ERROR) {
                mediatorLiveData.value =
                    BririMexResource.error(resource.message ?: "Auth Failed "+ resource.code, null, resource.code)
                mediatorLiveData.removeSource(authResource)
            }
        }
        return mediatorLiveData
    }

    fun get(): MediatorLiveData<BririMexResource<TotalBalance>> {
        val mediatorLiveData =
            MediatorLiveData<BririMexResource<TotalBalance>>()

        if (parametersEmpty()) {
            configEmptyError(mediatorLiveData)
            return mediatorLiveData
        }
        // setValue must run on the main thread, so get() has to be called from it.
        mediatorLiveData.setValue(BririMexResource.loading(null))
        val allConfigs: LiveData<BririMexResource<ConfigModel>> = this.configRepository.loadConfig()
        mediatorLiveData.addSource(allConfigs)
        {  resource ->
            if(resource.status == Status.SUCCESS){
                // The config source is removed at once, so every outcome below happens only once.
                mediatorLiveData.removeSource(allConfigs)
                if(resource.data != null && resource.data.exists(RestClient.countryCode)){
                    // The !! assumes existsUrl gives non-null for any country that exists()
                    // accepts.
                    RestClient.apiUrl = resource.data.existsUrl(RestClient.countryCode)!!
                    if(RestClient.apiUrl!!.isNotEmpty()){
                        getWallet(mediatorLiveData)
                        // Returning here skips configError; an empty URL or a missing country
                        // falls through to it.
                        return@addSource
                    }
                }
                configError(mediatorLiveData)
            } else if(resource.status == Status.ERROR){
                configError(mediatorLiveData)
                mediatorLiveData.removeSource(allConfigs)
            } else {
                // Any other status, such as loading, only posts progress and keeps the config
                // source.
                configInfo(mediatorLiveData)
            }
        }
        return mediatorLiveData

    }



}
