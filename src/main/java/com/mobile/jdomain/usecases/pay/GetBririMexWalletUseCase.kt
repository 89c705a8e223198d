/*
 * Returns the wallet balance as LiveData of Resource, taking either the repository's flow or the
 * SDK's wallet result based on a global config flag. On the SDK path, each SDK emission is
 * rewrapped as a Resource carrying the SDK's code.
 */
package com.mobile.jdomain.usecases.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.context.AppContextHolder
import com.bririmex.sdk.BririMexSdk
import com.bririmex.sdk.Status
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.di.EnvironmentConfigProvider
import com.mobile.jdomain.repository.pay.PayRepository
import com.mobile.newFramework.objects.pay.WalletBalance
import java.util.Locale

/**
 * Reads the pay wallet balance: through the shop API when the country config turns the pay wallet
 * on, otherwise through the wallet SDK.
 */
class GetPayWalletUseCase(private val repository: PayRepository) {

    suspend operator fun invoke(email: String?, refresh: Boolean): LiveData<Resource<WalletBalance>> {
        // The flag is read on every call, so the chosen source can change between calls.
        if (EnvironmentConfigProvider.getConfig().payWalletEnabled) {
            return repository.walletFlow().asLiveData()
        }
        ShopSelector.getInstance()
        // A new SDK instance is built per call, using the device locale's country code.
        val walletResource = BririMexSdk(
            repository.clientId, Locale.getDefault().country, AppContextHolder.application
        ).wallet(refresh, email ?: "").get()

        // When an emission has no data, the balance's total is null.
        return walletResource.map { value ->
            val walletBalance = WalletBalance(value.data?.mTotalValue, "")
            val status = when (value.status) {
                Status.SUCCESS -> Resource.Status.SUCCESS
                Status.ERROR -> Resource.Status.ERROR
                Status.LOADING -> Resource.Status.LOADING
                // INFO has no matching Resource status here, so it is reported as LOADING.
                Status.INFO -> Resource.Status.LOADING
            }

            return@map Resource(
                status,
                data = walletBalance,
                message = "",
                code = value.code,
                errorMessages = null,
                validateMessages = null,
                total = null
            )
        }
    }
}
