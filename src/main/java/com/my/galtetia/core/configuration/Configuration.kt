/*
 * Loads the auth_config raw JSON resource, hashes its bytes, then tries OpenID Connect discovery
 * under the selected domain. It fills the endpoint, client, scope and redirect fields from the
 * discovery result, or from the JSON alone when discovery fails. readConfiguration must run first,
 * because every later step dereferences mConfigJson with !!. Both paths check that the redirect
 * URI is handled by an activity, set isHttpsRequired and store the hash in shared preferences for
 * hasConfigurationChanged. Callers learn the outcome only through SimpleCallBack.finish, which
 * runs only if the chosen path returns without throwing.
 */
package com.my.galtetia.core.configuration

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.net.http.HttpResponseCache
import android.text.TextUtils

import androidx.annotation.Keep

import com.my.galtetia.ConnectionBuilderForTesting
import com.my.galtetia.R
import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type
import com.my.galtetia.core.helper.SimpleCallBack
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

import javax.net.ssl.HttpsURLConnection

import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import net.openid.appauth.AuthorizationServiceConfiguration

import okio.Buffer
import okio.ByteString
import okio.buffer
import okio.source

import org.json.JSONException
import org.json.JSONObject

/**
 * A simple helper for obtaining various endpoints to simplify the authorization
 * process.
 *
 * Performs content retrieval/caching from the specified static configuration
 * resource, performs validation of this configuration, and provides an interface
 * for using the information therein.
 */
@Instrumented
@Keep
class Configuration(val mContext: Context) : MyGaltetiaLogger{

    var appVersion: String? = null

    /**
     * Parsed resource JSON; null until readConfiguration succeeds.
     */
    private var mConfigJson: JSONObject? = null
    /**
     * Base64 SHA-256 of the raw resource bytes, compared against the hash last stored in
     * preferences.
     */
    private var mConfigHash: String? = null

    var discoveryUri: Uri? = null

    var userInfoEndpointUri: Uri? = null


    var authEndpointUri: Uri? = null
    var registrationEndpointUri: Uri? = null
        private set
    var endSessionEndpoint: Uri? = null
    var tokenEndpointUri: Uri? = null
    var clientId: String? = null
    var mRedirectUri: Uri? = null
    private var endSessionUri: Uri? = null
    private var mScope: String? = null
    var configurationError: String? = null
    var locale: String? =null
    var clientSecret: String? = null
    var mExtraScope: String? = ""
    private var isHttpsRequired = false

    /**
     * Throws NullPointerException if read before either configure path has set mRedirectUri.
     */
    val redirectUri: Uri
        get() {
            return mRedirectUri!!
        }

    /**
     * The extra scope is always appended after a space, so with mScope "openid profile" and the
     * default "" extra this yields "openid profile " with a trailing space.
     */
    val scope: String
        get() {
            return mScope!! + " " + mExtraScope
        }


    /**
     * isHttpsRequired stays false until a configure path reads "https_required", so before
     * configuration this returns the testing builder.
     */
    val connectionBuilder: ConnectionBuilder
        get() = if (isHttpsRequired)
            DefaultConnectionBuilder.INSTANCE
        else
            ConnectionBuilderForTesting.INSTANCE


    var deviceId: String? = null
    override var mTag: String = "Configuration"
    var galtetiaSelectedDomain: String? = ""
    var cookies: Map<String, String> = mutableMapOf()

    private val mPrefs: SharedPreferences

    // used to open the raw configuration resource
    private val mResources: Resources = mContext.resources

    /** Indicates whether the configuration has changed from the last known valid config.  */
    fun hasConfigurationChanged(): Boolean {
        // Compares the stored hash with the one computed by readConfiguration; a missing stored
        // hash counts as changed once a hash has been computed.
        return (lastKnownConfigHash)!=mConfigHash
    }

    /** Retrieves the last known configuration hash from shared preferences.  */
    private val lastKnownConfigHash: String?
        get() = mPrefs.getString(KEY_LAST_HASH, null)

    init {
        // Runs after mResources is initialised, because initialisers and init blocks execute in
        // declaration order.
        mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    val isValid: Boolean
        get() = configurationError==null


    /**
     * Reads, parses and hashes the resource synchronously, throwing InvalidConfigurationException
     * before any network call if reading or parsing fails, and then starts discovery, which
     * reports back through callBack.
     */
    fun readConfiguration(
        callBack: SimpleCallBack,
        context: Context
    ) {
        val configSource = mResources.openRawResource(R.raw.auth_config).source()
        val configData = configSource.buffer()
        log(
            Type.INFO,
            "[CONFIGURATION - readConfiguration Source size]",
            configData.toString()
        )
        // Receives every byte of the resource; readString below reads a copy of it.
        val configReader = Buffer()
        var configJson: JSONObject
        // A second stream is opened only for this log line and is closed by use.
        log(
            Type.INFO,
            "[CONFIGURATION - readConfiguration Data size]",
            mResources.openRawResource(R.raw.auth_config).use { it.toString() }
        )
        try {
            // Drains the whole resource into configReader.
            configData.readAll(configReader)
            log(
                Type.INFO,
                "[CONFIGURATION - readConfiguration Data size]",
                configReader.size.toString()
            )
            // Without clone, readString would consume configReader and the hash below would cover
            // no bytes.
            configJson = configReader.clone().readString(Charset.forName("UTF-8")).let { JSONObject(it) }
        } catch (ex: IOException) {
            throw InvalidConfigurationException(
                "Failed to read configuration: " + ex.message
            )
        } catch (ex: JSONException) {
            throw InvalidConfigurationException(
                "Unable to parse configuration: " + ex.message
            )
        } finally {
            // Runs on success and on both failure paths, so the source is closed before any
            // exception propagates.
            configData.close()
        }
        this.mConfigJson = configJson

        // SHA-256 of the full configuration bytes, kept as the configuration hash
        val hash: ByteString = configReader.sha256()
        mConfigHash = hash.base64()

        fetchFromDiscovery(Uri.parse("$galtetiaSelectedDomain"+"oidc/"), callBack, context)
    }


    @Throws(InvalidConfigurationException::class)
    private fun fetchFromDiscovery(
        openIDConnectDiscoveryUri: Uri?,
        callBack: SimpleCallBack,
        context: Context
    ) {
        try {
            // Installs a 10 MiB HTTP response cache under cacheDir/http; an IOException is
            // swallowed and discovery proceeds without a cache.
            val httpCache = File(context.cacheDir, "http")
            val cacheSize = (10 * 1024 * 1024).toLong() // 10 MiB
            HttpResponseCache.install(httpCache, cacheSize)
        } catch (e: IOException) {
        }
        val connectionBuilder = ConnectionBuilder { uri ->
            val conn = URL("$uri.well-known/openid-configuration").openConnection() as HttpURLConnection
            if (conn is HttpsURLConnection) {
                val httpsURLConnection = conn
                httpsURLConnection.setRequestProperty(
                    "x-myjumia-sdk-package-name",
                    context.packageName
                )
            }
            conn
        }

        // AppAuth delivers the result asynchronously to this callback with either a configuration
        // or an error.
        AuthorizationServiceConfiguration.fetchFromUrl(
            openIDConnectDiscoveryUri ?: throw NullPointerException("openIDConnectDiscoveryUri cannot be null"),
            { serviceConfiguration, error ->
                if (serviceConfiguration != null) {
                    configureAfterDiscovery(serviceConfiguration)
                    log(
                        Type.INFO,"[DISCOVERY - FETCHED]", serviceConfiguration.toJson().toString()
                    )

                } else {
                    print(error)
                    // Falls back to the values in the raw JSON; an exception thrown here or in
                    // configureAfterDiscovery leaves the callback before finish is called.
                    fetchFromJson()
                    log(
                        Type.INFO,"[DISCOVERY - FETCHED FROM THE SYTEM FILE]", ""
                    )
                    if(error != null)log(
                            Type.ERROR,"[DISCOVERY -ERROR]", error.toJsonString()
                    )
                }
                callBack.finish()
            },
            connectionBuilder
        )
    }

    /**
     * Fills fields from the JSON only: an existing client id or redirect URI is kept, and the
     * redirect URI must resolve to an activity.
     */
    private fun fetchFromJson() {
        if (clientId.isNullOrEmpty()) {
            clientId = getConfigString("client_id")
        }

        mScope = getRequiredConfigString("authorization_scope")
        if (this.mRedirectUri == null) {
        mRedirectUri = getRequiredConfigUri("redirect_uri")
    }
    endSessionUri = getRequiredConfigUri("end_session_uri")
    if (!isRedirectUriRegistered()) {
        throw InvalidConfigurationException(
            "redirect_uri is not handled by any activity in this app! "
                    + "Ensure that the appAuthRedirectScheme in your build.gradle file "
                    + "is correctly configured, or that an appropriate intent filter "
                    + "exists in your app manifest."
        )
    }
    // A missing key comes back as null from getConfigString, which selects the branch that reads
    // each endpoint from the JSON.
    val discoveryUri: String? = getConfigString("discovery_uri")
    if (discoveryUri==null) {
        // Each endpoint is read only when it is null or empty, so values set earlier by the caller
        // win over the JSON.
        if (authEndpointUri == null || authEndpointUri.toString().isEmpty()) {
            authEndpointUri = getRequiredConfigWebUri("authorization_endpoint_uri")
        }
        if (tokenEndpointUri == null || tokenEndpointUri.toString().isEmpty()) {
            tokenEndpointUri = getRequiredConfigWebUri("token_endpoint_uri")
        }
        if (userInfoEndpointUri == null || userInfoEndpointUri.toString().isEmpty()) {
            userInfoEndpointUri = getRequiredConfigWebUri("user_info_endpoint_uri")
        }
        if (endSessionEndpoint == null || endSessionEndpoint.toString().isEmpty()) {
            endSessionEndpoint = getRequiredConfigUri("end_session_uri")
        }
        // A registration endpoint is only required when no client id came from the caller or the
        // JSON.
        if (clientId == null) {
            registrationEndpointUri = getRequiredConfigWebUri("registration_endpoint_uri")
        }
    } else {
        this.discoveryUri = getRequiredConfigWebUri("discovery_uri")
    }

    // Defaults to true when the key is absent.
    isHttpsRequired = mConfigJson!!.optBoolean("https_required", true)

    // Records the current hash so hasConfigurationChanged returns false until the resource
    // changes.
    acceptConfiguration()
    }

    /**
     * Restricting the VIEW/BROWSABLE intent to this package means only this app's own activities
     * can satisfy the check.
     */
    private fun isRedirectUriRegistered(): Boolean {
        // ensure that the redirect URI declared in the configuration is handled by some activity
        // in the package
        val redirectIntent = Intent().apply {
            setPackage(mContext.packageName)
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = mRedirectUri
        }
        return !mContext.packageManager.queryIntentActivities(redirectIntent, 0)
            .isEmpty()
    }

    private fun getConfigString(propName: String): String? {
        // On Android, optString returns "" for a missing key, which the trim below turns into
        // null.
        val value = mConfigJson!!.optString(propName) ?: return null

        // trim leading and trailing whitespace and control characters
            var start = 0
            // Trims from the front until a non-whitespace character is found, then from the back;
            // for "  abc\n", start ends at 2 and end at 4, giving "abc".
            var end = value.length - 1
            var leadingWhitespace = true
            while (start <= end) {
                val pos = if (leadingWhitespace) start else end
                // Counts space and every ASCII control character as whitespace, but not other
                // Unicode spaces.
                val isWhitespace = value[pos].code <= 0x20
                if (leadingWhitespace) {
                    if (isWhitespace) {
                        start++
                    } else {
                        leadingWhitespace = false
                    }
                } else {
                    if (isWhitespace) {
                        end--
                    } else {
                        break
                    }
                }
            }
            val result = value.subSequence(start, end + 1).toString()
            // An absent, empty or all-whitespace value gives null.
            return if (!TextUtils.isEmpty(result)) result else null
    }

    @Throws(InvalidConfigurationException::class)
    private fun getRequiredConfigString(propName: String): String {
        return getConfigString(propName)
            ?: throw InvalidConfigurationException("$propName is required but not specified in the configuration")
    }

    @Throws(InvalidConfigurationException::class)
    fun getRequiredConfigUri(propName: String): Uri {
        val uriStr = getRequiredConfigString(propName)
        val uri: Uri
        uri = try {
            Uri.parse(uriStr)
        } catch (ex: Throwable) {
            throw InvalidConfigurationException(propName + " could not be parsed", ex)
        }
        if (!uri.isHierarchical || !uri.isAbsolute) {
            throw InvalidConfigurationException("$propName must be hierarchical and absolute")
        }
        if (!TextUtils.isEmpty(uri.encodedUserInfo)) {
            throw InvalidConfigurationException("$propName must not have user info")
        }
        if (!TextUtils.isEmpty(uri.encodedQuery)) {
            throw InvalidConfigurationException("$propName must not have query parameters")
        }
        return if (!TextUtils.isEmpty(uri.encodedFragment)) {
            throw InvalidConfigurationException("$propName must not have a fragment")
        } else uri
    }

    @Throws(InvalidConfigurationException::class)
    fun getRequiredConfigWebUri(propName: String): Uri {
        val uri = getRequiredConfigUri(propName)
        val scheme = uri.scheme
        if (TextUtils.isEmpty(scheme) || "http" != scheme && "https" != scheme) {
            throw InvalidConfigurationException("$propName must have an http or https scheme")
        }
        return uri
    }

    fun acceptConfiguration() {
        // apply writes asynchronously, so the stored hash may not be on disk yet when this
        // returns.
        mPrefs.edit().putString(KEY_LAST_HASH, mConfigHash).apply()
    }

    /**
     * Thrown when the configuration read from the raw resource file is invalid.
     */
    internal class InvalidConfigurationException : Exception {
        constructor(reason: String?) : super(reason)
        constructor(reason: String?, cause: Throwable?) : super(reason, cause)
    }

    class InvalidMethodActionException(reason: String?) : Exception(reason)

    /**
     * Unlike fetchFromJson, this always overwrites the authorization and end-session endpoints
     * with the discovery values, which may be null if the document lacks them. The token endpoint
     * is only taken from discovery when blank, and the user-info endpoint still comes from the
     * JSON.
     */
    fun configureAfterDiscovery(serviceConfiguration: AuthorizationServiceConfiguration) {
        if (clientId.isNullOrEmpty()) {
            clientId = getConfigString("client_id")
        }

        mScope = getRequiredConfigString("authorization_scope")
        if (mRedirectUri == null) {
            mRedirectUri = getRequiredConfigUri("redirect_uri")
        }
        endSessionUri = serviceConfiguration.endSessionEndpoint
        if (!isRedirectUriRegistered()) {
            throw InvalidConfigurationException(
                "redirect_uri is not handled by any activity in this app! "
                        + "Ensure that the appAuthRedirectScheme in your build.gradle file "
                        + "is correctly configured, or that an appropriate intent filter "
                        + "exists in your app manifest."
            )
        }
        authEndpointUri = serviceConfiguration.authorizationEndpoint
        if (tokenEndpointUri == null || tokenEndpointUri.toString().isEmpty()) {
            tokenEndpointUri = serviceConfiguration.tokenEndpoint
        }
        if (userInfoEndpointUri == null || userInfoEndpointUri.toString().isEmpty()) {
            userInfoEndpointUri = getRequiredConfigWebUri("user_info_endpoint_uri")
        }
        endSessionEndpoint = serviceConfiguration.endSessionEndpoint
        /**
         * Stores the discovered registration endpoint only when no client id is known.
         */
        if (clientId == null) {
            registrationEndpointUri = serviceConfiguration.registrationEndpoint
        }
        isHttpsRequired = mConfigJson!!.optBoolean("https_required", true)

        acceptConfiguration()
    }
    companion object {
        /**
         * Held weakly, so once no caller keeps the instance it can be collected, and the next
         * getInstance builds a new one with every field reset.
         */
        private var sInstance: WeakReference<Configuration> = WeakReference(null)
        private const val PREFS_NAME = "config"
        private const val KEY_LAST_HASH = "lastHash"
        /**
         * The context passed on a later call is ignored while the earlier instance is still
         * reachable.
         */
        fun getInstance(context: Context): Configuration {
            var config = sInstance.get()
            if (config == null) {
                config = Configuration(context)
                sInstance = WeakReference(config)
            }
            return config
        }
    }
}
