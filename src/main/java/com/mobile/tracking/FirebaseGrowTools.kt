package com.mobile.tracking

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.installations.a_2
import com.google.firebase.messaging.FirebaseMessaging
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.tracking.abtest.AbReviewsProvider
import com.zando.android.app.R
import k0.p_2
import k0.q_2
import k4.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n6.d_2
import n6.g_2
import n6.l_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import s3.h_2
import s3.j_2
import s3.k_2
import java.io.IOException
import java.util.HashMap

/**
 * Only one instance exists, created through the lazy companion property; the constructor is
 * private.
 */
class FirebaseGrowTools private constructor() {
    private val firebaseConfig = e_2.d().b(l_2::class.java).a("firebase")
    /**
     * 43200 seconds is used for builds without FLAG_DEBUGGABLE; debuggable builds use
     * debugCacheExpiration instead.
     */
    private var liveCacheExpiration: Long = 43200 // 12hours
    private var debugCacheExpiration: Long = 0
    /**
     * Set by initFirebaseGrowTools; reading it earlier, including from the token callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun initFirebaseGrowTools(ctx: Context) {
        context = ctx
        // Must follow the context assignment, because getFirebaseSettings casts this context to
        // Application and fails with ClassCastException for any other Context.
        val settings = getFirebaseSettings()
        k_2.c(d_2(firebaseConfig, settings), firebaseConfig.c)

        // Read the key/value entries of the bundled defaults XML
        val defaults = HashMap<String, String>()
        try {
            val resources = firebaseConfig.a.resources
            // With no resources, defaults stays empty and the empty map is still applied below.
            if (resources != null) {
                val xml = resources.getXml(R.xml.remote_configs_default)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry lacking either key or value is dropped; a repeated key
                            // keeps the last value read.
                            if (key != null && value != null) {
                                defaults[key] = value
                            }
                            // Reset so a key or value cannot carry over into the next entry.
                            key = null
                            value = null
                        }
                        // Cleared on every closing tag, so whitespace text between elements is
                        // never taken as a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // The entries read so far are kept
        } catch (e: IOException) {
            // The entries read so far are kept
        }

        try {
            val defaultsContainer = o6.e_2(JSONObject(defaults), o6.e_2.g, JSONArray(), JSONObject(), 0L)
            firebaseConfig.f.c(defaultsContainer).o(FirebaseExecutors.a(), p_2(3))
        } catch (e: JSONException) {
            k_2.e(null)
        }

        activateFetchedData()
        fetchReviewsOnPdv()
        fetchFirebaseToken()
    }

    fun activateFetchedData() {
        firebaseConfig.a()
    }

    fun fetchData() {
        val minimumFetchInterval = firebaseConfig.c().b.b
        firebaseConfig.g.a(minimumFetchInterval).o(FirebaseExecutors.a(), q_2(4)).c { task ->
            onFetchDataTaskComplete(this, task)
        }
    }

    private fun fetchFirebaseToken() {
        (e_2.d().b(q5.e_2::class.java) as a_2).getId().c { task ->
            if (task.n()) {
                // Only successful tasks are saved, and the write runs on the IO dispatcher rather
                // than in the callback.
                CoroutineScope(Dispatchers.IO).launch {
                    AigDataStore.getInstance(context).saveData(AigDataStore.PreferencesKeys.FIREBASE_DEVICE_ID, task.j())
                }
            }
        }

        val messaging = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(e_2.d())
        }
        messaging.c().c { task -> onFirebaseTokenTaskComplete(this, task) }

    }

    /**
     * Activates first, then checks the active value before the bundled default; a value matching
     * neither pattern falls through, and with no usable value the result is false.
     */
    fun enableAddButtonActionbar(): Boolean {
        activateFetchedData()
        val handler = firebaseConfig.h
        val activeValue = o6.l_2.d(handler.c, "show_add_button_actionbar")
        if (activeValue != null) {
            if (o6.l_2.e.matcher(activeValue).matches()) {
                // Only a value taken from the active set is passed to handler.a; defaults never
                // are.
                handler.a(o6.l_2.b(handler.c), "show_add_button_actionbar")
                return true
            }
            if (o6.l_2.f.matcher(activeValue).matches()) {
                handler.a(o6.l_2.b(handler.c), "show_add_button_actionbar")
                return false
            }
        }
        val defaultValue = o6.l_2.d(handler.d, "show_add_button_actionbar")
        if (defaultValue != null) {
            if (o6.l_2.e.matcher(defaultValue).matches()) {
                return true
            }
            if (o6.l_2.f.matcher(defaultValue).matches()) {
                return false
            }
        }
        String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "show_add_button_actionbar")
        return false
    }

    private fun fetchReviewsOnPdv() {
        activateFetchedData()
        val abReviewsProvider = AbReviewsProvider.getInstance()
        val handler = firebaseConfig.h
        // The active value wins; the default is used only when the active one is absent, and an
        // empty string is passed when both are.
        var value = o6.l_2.d(handler.c, "ab_sku_reviews")
        if (value != null) {
            handler.a(o6.l_2.b(handler.c), "ab_sku_reviews")
        } else {
            value = o6.l_2.d(handler.d, "ab_sku_reviews")
            if (value == null) {
                String.format("No value of type '%s' exists for parameter key '%s'.", "String", "ab_sku_reviews")
                value = ""
            }
        }
        abReviewsProvider.provideAbTest(value)
    }

    /**
     * Builds the remote config settings with the cache expiration of the current build type
     */
    private fun getFirebaseSettings(): g_2 {
        /**
         * Testing if it is a debug or a production version.
         * If it is a debug version, the developer will have instant update about test and remote config values,
         * as the developer needs.
         * For production/release environment the the Firebase updates will happen each 12 hours.
         */
        val application = context as Application
        return if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            printTokenIDForDebug()

            val builder = g_2.a_2()
            builder.a(debugCacheExpiration)
            g_2(builder)
        } else {
            val builder = g_2.a_2()
            builder.a(liveCacheExpiration)
            g_2(builder)
        }
    }

    private fun printTokenIDForDebug() {
        (e_2.d().b(q5.e_2::class.java) as a_2).token.e(j_2.a) {
            println("Firebase Token ID: ${it.a()}")
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still builds a single
         * instance.
         */
        val instance: FirebaseGrowTools by lazy {
            FirebaseGrowTools()
        }

        private fun onFetchDataTaskComplete(firebase: FirebaseGrowTools, task: h_2<*>) {
            // The outcome of the fetch is not acted upon
        }

        private fun onFirebaseTokenTaskComplete(firebase: FirebaseGrowTools, task: h_2<String>) {
            if (task.n()) {
                CoroutineScope(Dispatchers.IO).launch {
                    AigDataStore.getInstance(firebase.context).saveData(AigDataStore.PreferencesKeys.FIREBASE_TOKEN_ID, task.j())
                }

            }
        }
    }
}
