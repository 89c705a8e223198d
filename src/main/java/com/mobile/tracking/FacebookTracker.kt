/*
 * Sets up the Facebook SDK from app resources, creates an event logger on the SDK executor, and
 * fetches a deferred app link once the logger exists. init must run first, because every logEvent
 * call does nothing until the background task assigns sFacebookLogger. When a link arrives, its
 * target URI is stored in deeplinkFromGplayStore with the query removed, and
 * deeplinkPlayStoreProcessed is reset to false so other code can consume the link and set the
 * flag.
 */
package com.mobile.tracking

import app.analytics.Logger2
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData as AdsDataSource
import com.facebook.appevents.AppEventsLogger
import com.zando.android.app.R
import java.util.Objects

object FacebookTracker {
    private var sFacebookLogger: AppEventsLogger? = null
    /**
     * Stays null until a deferred link with a non-empty target URI is received.
     */
    @JvmField
    var deeplinkFromGplayStore: Uri? = null
    /**
     * Reset to false on each new link so the link counts as not yet consumed; nothing here sets it
     * to true.
     */
    @JvmField
    var deeplinkPlayStoreProcessed = false

    @JvmStatic
    fun init(application: Application) {
        // Set Facebook APP ID from resources string.xml file
        FacebookSdk.setApplicationId(application.applicationContext.resources.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(application.applicationContext.resources.getString(R.string.facebook_client_token))
        FacebookSdk.sdkInitialize(application.applicationContext)
        // Set up the events logger in the background
        FacebookSdk.getExecutor().execute { initLogger(application) }
    }

    private fun handleDeepLink(adsSource: AdsDataSource?) {
        Objects.toString(adsSource)
        Logger2.logCallerStack()
        if (adsSource != null) {
            // A null or empty target URI leaves both fields unchanged.
            if (adsSource.targetUri != null && adsSource.targetUri.toString().isNotEmpty()) {
                // Drop the query part of the deferred link
                if (adsSource.targetUri.toString().contains("?")) {
                    deeplinkFromGplayStore =
                        Uri.parse(Objects.requireNonNull<Uri>(adsSource.targetUri).toString().substring(0, adsSource.targetUri.toString().indexOf("?")))
                } else {
                    deeplinkFromGplayStore = Uri.parse(Objects.requireNonNull<Uri>(adsSource.targetUri).toString())
                }
                deeplinkPlayStoreProcessed = false
            }
        }
    }

    /**
     * Runs on the SDK executor, so the deferred-link fetch starts only after the logger has been
     * assigned.
     */
    private fun initLogger(application: Application) {
        AppEventsLogger.activateApp(application, null)
        sFacebookLogger = AppEventsLogger.newLogger(application.applicationContext)
        fetchDeferredDeepLink(application.applicationContext)
    }

    private fun fetchDeferredDeepLink(context: Context?) {
        // Switch on automatic initialization and store when it happened
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        if (context != null) {
            val completionHandler = AdsDataSource.CompletionHandler { appLinkData -> handleDeepLink(appLinkData) }
            // The lookup runs on the SDK's executor and hands its result to handleDeepLink
            // through completionHandler.
            AdsDataSource.fetchDeferredAppLinkData(context.applicationContext, completionHandler)
        }
    }


    @JvmStatic
    fun trackActivatedApp() {
        Logger2.logWarning("TRACK: ACTIVATED APP")
        logEvent("fb_mobile_activate_app")
    }

    /**
     * All three overloads forward to the logger and drop the event while it is still null, that
     * is, before initLogger has run.
     */
    private fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        sFacebookLogger?.logEvent(eventName, valueToSum, parameters)
    }

    private fun logEvent(eventName: String, parameters: Bundle?) {
        sFacebookLogger?.logEvent(eventName, parameters)
    }

    private fun logEvent(eventName: String) {
        sFacebookLogger?.logEvent(eventName)
    }
}
