package com.bririmex.sdk

import android.app.Application
import com.bririmex.sdk.wallet.Wallet
import com.zando.android.app.R

class BririMexSdk(
    ventureName: String,
    cc: String,
    app: Application
) {
    private val application: Application = app
    private val countryCode: String = cc
    private val venture: String = ventureName

    init {
        // The config (widget.json) comes from the app's setting.
        RestClient.configUrl = app.getString(R.string.bririmex_config_url)
    }

    fun wallet(jsc: String?): Wallet {
        // Sets shared RestClient fields on every call, so the most recently used SDK's country and
        // venture win.
        RestClient.countryCode = countryCode
        RestClient.venture = venture
        return Wallet(false, jsc, application)
    }

    fun wallet(force: Boolean, jsc: String?): Wallet {
        RestClient.countryCode = countryCode
        RestClient.venture = venture
        return Wallet(force, jsc, application)
    }
}
