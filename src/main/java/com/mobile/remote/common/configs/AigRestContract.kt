package com.mobile.remote.common.configs

import android.content.Context

import androidx.datastore.preferences.core.stringPreferencesKey

import app.analytics.Logger2

import com.mobile.newFramework.utils.prefs.AigDataStore
import com.zando.android.app.R

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.future.future

class AigRestContract(private val context: Context, private val aigDataStore: AigDataStore) {
    private val hostKey = "rest_host"
    private val pathKey = "rest_path"

    companion object {
        var instance: AigRestContract? = null

        /** The contract that the DI graph published; read by code that has no injected one. */
        val INSTANCE: AigRestContract
            get() = instance!!
    }

    var restBasePath: String = ""
    var host: String = ""
    var shopPath = ""
    var language = ""
    var shopUrl: String = ""

    suspend fun getShopUri(): String {
        // shopUrl stays empty until a host is found, so each call retries loading.
        if (shopUrl.isEmpty()) {
            loadShopUrl()
        }
        return shopUrl
    }

    suspend fun loadShopUrl() {
        // A missing or empty stored host falls back to the bundled string resource.
        host = aigDataStore.getData(stringPreferencesKey(hostKey)).firstOrNull() ?: ""
        if (host.isEmpty()) {
            host = context.getString(R.string.global_server_host)
        }
        // When set, the shop_host_override setting points every country's shop API at one server
        // (here the local shop server on this machine) in place of the chosen country's own host.
        context.getString(R.string.shop_host_override).takeIf { it.isNotEmpty() }?.let { host = it }
        restBasePath = aigDataStore.getData(stringPreferencesKey(pathKey)).firstOrNull() ?: ""
        if (restBasePath.isEmpty()) {
            restBasePath = context.getString(R.string.global_server_restbase_path)
        }
        if (host.isNotEmpty()) {
            // The replaced value is not used; the URL keeps the full host.
            host.replaceFirst("^.*?\\.".toRegex(), ".")
            // A host setting that names its own scheme (a local shop server) is used as given.
            shopUrl = if (host.contains("://")) host else "https://$host"
        }
        Logger2.logWarning("Initializing RestContract with $host/$restBasePath")
    }

    /** The base URL of the shop API: the shop URL and the REST base path, ending in "/". */
    suspend fun getBaseUrl(): String = "${getShopUri()}/$restBasePath/"

    suspend fun updateShopUrl(host: String, restBasePath: String, langId: String, storeId: String) {
        aigDataStore.saveData(stringPreferencesKey(hostKey), host)
        aigDataStore.saveData(stringPreferencesKey(pathKey), restBasePath)
        // The language goes out as User-Language and the store (country) in the User-Agent.
        // Only host and path are persisted; language and shopPath stay in memory and are set after
        // the reload.
        loadShopUrl()
        language = langId
        shopPath = storeId
    }

    fun loadShopUrlForJava() {
        // The future is not awaited, so fields may still be unset when this returns.
        GlobalScope.future {
          loadShopUrl()
        }
    }
}
