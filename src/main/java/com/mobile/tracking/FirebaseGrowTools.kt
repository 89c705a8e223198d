/*
 * Sets up Firebase Remote Config as a lazily created singleton, loads default key/value pairs from
 * a bundled XML resource, and saves the Firebase installation ID and messaging token through
 * AigDataStore. initFirebaseGrowTools must run first, because it assigns the context that the
 * settings, the defaults parsing and both token saves read. Once the defaults are applied,
 * activation passes the "ab_sku_reviews" string to AbReviewsProvider. Other callers activate the
 * fetched config before they read a value. The minimum fetch interval is 0 seconds for debuggable
 * builds and 43200 seconds for all others.
 */
package com.mobile.tracking

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.tracking.abtest.AbReviewsProvider
import com.zando.android.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap

class FirebaseGrowTools private constructor() {
    private val firebaseConfig = FirebaseRemoteConfig.getInstance()
    /**
     * 43200 seconds is 12 × 3600, the minimum fetch interval used by non-debuggable builds.
     */
    private var liveCacheExpiration: Long = 43200 // 12hours
    /**
     * Zero lets debuggable builds take new values on every fetch.
     */
    private var debugCacheExpiration: Long = 0
    /**
     * Only initFirebaseGrowTools assigns this; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun initFirebaseGrowTools(ctx: Context) {
        // Assigned before getFirebaseSettings, which casts this context to Application, so ctx
        // must be an Application or the cast throws ClassCastException.
        context = ctx
        val settings = getFirebaseSettings()
        firebaseConfig.setConfigSettingsAsync(settings)

        // Read the key/value entries of the bundled defaults XML
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources != null) {
                val xml = resources.getXml(R.xml.remote_configs_default)
                try {
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // Walks the parser events and remembers the open element. TEXT inside key or value
                // fills the pending pair, and a closing entry stores it. For example, an entry
                // with key a and value b gives defaults["a"] = "b", and an entry missing either
                // child is dropped.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            }
                            key = null
                            value = null
                        }
                        // Clearing the name on every end tag means whitespace text between
                        // elements is never taken as a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                        }
                    }
                    eventType = xml.next()
                }
                } finally {
                    xml.close()
                }
            }
        } catch (e: XmlPullParserException) {
            // The entries read so far are kept
        } catch (e: IOException) {
            // The entries read so far are kept
        }

        // The reviews A/B string is read only after the defaults are set, so the XML default is
        // used when no fetched value exists.
        firebaseConfig.setDefaultsAsync(defaults).addOnCompleteListener { fetchReviewsOnPdv() }

        activateFetchedData()
        fetchFirebaseToken()
    }

    fun activateFetchedData() {
        firebaseConfig.activate()
    }

    fun fetchData() {
        // Reuses the interval from the current config settings, so debuggable builds fetch on
        // every call.
        val minimumFetchInterval = firebaseConfig.info.configSettings.minimumFetchIntervalInSeconds
        firebaseConfig.fetch(minimumFetchInterval).addOnCompleteListener { task ->
            onFetchDataTaskComplete(this, task)
        }
    }

    private fun fetchFirebaseToken() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The DataStore write runs on the IO dispatcher, off the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    AigDataStore.getInstance(context).saveData(AigDataStore.PreferencesKeys.FIREBASE_DEVICE_ID, task.result)
                }
            }
        }

        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance()
        }
        messaging.token.addOnCompleteListener { task -> onFirebaseTokenTaskComplete(this, task) }

    }

    fun enableAddButtonActionbar(): Boolean {
        // activate() returns a task that is not awaited here, so the read returns whatever values
        // are active when getBoolean runs.
        activateFetchedData()
        return firebaseConfig.getBoolean("show_add_button_actionbar")
    }

    private fun fetchReviewsOnPdv() {
        firebaseConfig.activate().addOnCompleteListener {
            val abReviewsProvider = AbReviewsProvider.getInstance()
            abReviewsProvider.provideAbTest(firebaseConfig.getString("ab_sku_reviews"))
        }
    }

    /**
     * Builds the remote config settings with the cache expiration of the current build type
     */
    private fun getFirebaseSettings(): FirebaseRemoteConfigSettings {
        /**
         * Testing if it is a debug or a production version.
         * If it is a debug version, the developer will have instant update about test and remote config values,
         * as the developer needs.
         * For production/release environment the the Firebase updates will happen each 12 hours.
         */
        val application = context as Application
        // Tests the FLAG_DEBUGGABLE bit of the application flags to pick the debug or live
        // interval.
        return if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            printTokenIDForDebug()

            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(debugCacheExpiration).build()
        } else {
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(liveCacheExpiration).build()
        }
    }

    private fun printTokenIDForDebug() {
        // Passing false does not force a refresh, so a still-valid cached token can be printed.
        FirebaseInstallations.getInstance().getToken(false).addOnSuccessListener {
            println("Firebase Token ID: ${it.token}")
        }
    }

    companion object {
        @get:JvmName("instance")
        val instance: FirebaseGrowTools by lazy {
            FirebaseGrowTools()
        }

        @JvmStatic
        fun getInstance(): FirebaseGrowTools = instance

        private fun onFetchDataTaskComplete(firebase: FirebaseGrowTools, task: Task<*>) {
            // The outcome of the fetch is not acted upon
        }

        /**
         * A failed task is ignored; on success the token is saved under FIREBASE_TOKEN_ID using
         * the singleton's context.
         */
        private fun onFirebaseTokenTaskComplete(firebase: FirebaseGrowTools, task: Task<String>) {
            if (task.isSuccessful) {
                CoroutineScope(Dispatchers.IO).launch {
                    AigDataStore.getInstance(firebase.context).saveData(AigDataStore.PreferencesKeys.FIREBASE_TOKEN_ID, task.result)
                }

            }
        }
    }
}
