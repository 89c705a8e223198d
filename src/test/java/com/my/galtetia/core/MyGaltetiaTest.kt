/*
 * Drives the account SDK through MyGaltetia's settings and facades, against the local shop server
 * that also answers the account calls. The sign-in tests first install the declared providers and
 * the test browser and initialize GaltetiaAccountSDK. They then assign client id, client secret,
 * redirect scheme and NATIVE_FLOW before calling startAuthorization. The SDK starts LoginActivity,
 * which the test builds from the started intent and completes through TestBrowser with an email
 * and password. Callback results go into synchronized lists or atomic references and are awaited
 * with LocalShop.idleUntil.
 */
package com.my.galtetia.core

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.mobile.login.jumiaaccount.GaltetiaAccountSDK
import com.my.galtetia.MyGaltetiaError
import com.my.galtetia.activities.LoginActivity
import com.my.galtetia.activities.SettingsActivity
import com.my.galtetia.authorization.data.model.AuthorizationCallBack
import com.my.galtetia.authorization.data.model.DeleteAccountCallback
import com.my.galtetia.authorization.data.model.RefreshTokenCallBack
import com.my.galtetia.authorization.data.model.TokenResponse
import com.my.galtetia.core.configuration.METHOD
import com.my.galtetia.core.configuration.PROMPT
import com.my.galtetia.storage.data.service.AuthStateStorageService
import com.my.galtetia.user.data.model.UserCallBack
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop
import testsupport.TestBrowser

/**
 * A22: the account SDK's own calls with the app's settings, in the SDK's native method (the SDK
 * exchanges the code and fetches the user itself): sign in, read the auth state and the stored
 * user, refresh the access token, open the profile page, and take the delete-account page's answer.
 */
@RunWith(RobolectricTestRunner::class)
class MyGaltetiaTest {

    @Test
    fun signInGivesTokensAndTheUserThatRefreshAndTheProfilePageUse() {
        DeclaredProviders.install()
        TestBrowser.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The SDK is initialized and all four settings are assigned before the authorization
        // starts.
        GaltetiaAccountSDK.initialize()
        MyGaltetia.clientId = "shop-app"
        MyGaltetia.clientSecret = "local-secret"
        MyGaltetia.redirectShema = "com.zando.android.app.galtetia:/oauth2redirect"
        MyGaltetia.method = METHOD.NATIVE_FLOW.name

        val results = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        MyGaltetia.authorization.startAuthorization("", object : AuthorizationCallBack {
            override fun onSuccess(response: JSONObject) { results.add(response) }
            override fun onFailure(error: MyGaltetiaError?) { results.add(error) }
        }, PROMPT.LOGIN)
        // The SDK starts the login screen from the application context, so the intent is taken
        // from the application's queue of started activities.
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(application)).setup()
        TestBrowser.complete(login.get(), mapOf("email" to "customer@shop.local", "password" to "secret123"))
        LocalShop.idleUntil { results.isNotEmpty() }
        // single() also fails if more than one callback result arrived, for example both a success
        // and a failure.
        assertEquals("customer@shop.local", (results.single() as JSONObject).getString("email"))
        // The stored user is read back as a JSON string and must match the user the sign-in
        // returned.
        assertEquals("customer@shop.local", JSONObject(MyGaltetia.user.getUser()).getString("email"))
        // The access token is kept so the refresh can be shown to replace it.
        val signedIn = MyGaltetia.authorization.getAuthState().accessToken!!

        val refreshed = java.util.concurrent.atomic.AtomicReference<Any?>()
        MyGaltetia.authorization.refreshAccessToken(object : RefreshTokenCallBack {
            override fun onSuccess(tokenResponse: TokenResponse) { refreshed.set(tokenResponse) }
            override fun onFailure(error: MyGaltetiaError?) { refreshed.set(error) }
        })
        LocalShop.idleUntil { refreshed.get() != null }
        assertTrue(refreshed.get() is TokenResponse)
        // A successful refresh leaves a different access token in the auth state.
        assertNotEquals(signedIn, MyGaltetia.authorization.getAuthState().accessToken)

        // The callbacks do nothing. The test checks only the intent that opens SettingsActivity
        // and that its settings_url ends with the profile path.
        MyGaltetia.user.openProfile(object : UserCallBack {
            override fun onSuccess(result: JSONObject) {}
            override fun onFailure(error: MyGaltetiaError?) {}
        })
        val profile = nextStarted(application)
        assertEquals(SettingsActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.getStringExtra("settings_url")!!.endsWith("main/default/homepage"))
    }

    /** A token refresh that the account server refuses (its session was ended elsewhere) reaches the user fetch's caller as that refusal. */
    @Test
    fun refusedTokenRefreshReachesTheUserFetchCaller() {
        DeclaredProviders.install()
        TestBrowser.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        GaltetiaAccountSDK.initialize()
        MyGaltetia.clientId = "shop-app"
        MyGaltetia.clientSecret = "local-secret"
        MyGaltetia.redirectShema = "com.zando.android.app.galtetia:/oauth2redirect"
        MyGaltetia.method = METHOD.NATIVE_FLOW.name
        val signedIn = java.util.concurrent.atomic.AtomicReference<Any?>()
        MyGaltetia.authorization.startAuthorization("", object : AuthorizationCallBack {
            override fun onSuccess(response: JSONObject) { signedIn.set(response) }
            override fun onFailure(error: MyGaltetiaError?) { signedIn.set(error) }
        }, PROMPT.LOGIN)
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted(application)).setup()
        TestBrowser.complete(login.get(), mapOf("email" to "customer@shop.local", "password" to "secret123"))
        LocalShop.idleUntil { signedIn.get() != null }
        assertTrue(signedIn.get() is JSONObject)

        // The stored id token is sent as the hint to end the session directly on the account
        // server. Reading responseCode sends the request and waits for its answer.
        val state = AuthStateStorageService.getInstance(application).getCurrentAuthState()
        (java.net.URL("http://127.0.0.1:8080/oidc/session/end?id_token_hint=${state.idToken}").openConnection()
            as java.net.HttpURLConnection).responseCode
        // Marking the state as needing a refresh makes the user fetch refresh the token first. The
        // server refuses that refresh because the session has ended.
        state.needsTokenRefresh = true
        val fetched = java.util.concurrent.atomic.AtomicReference<Any?>()
        MyGaltetia.user.fetchUser(object : UserCallBack {
            override fun onSuccess(result: JSONObject) { fetched.set(result) }
            override fun onFailure(error: MyGaltetiaError?) { fetched.set(error) }
        })
        LocalShop.idleUntil { fetched.get() != null }
        // The refusal reaches the fetch's onFailure with the OAuth error code "invalid_grant".
        assertEquals("invalid_grant", (fetched.get() as MyGaltetiaError).error)
    }

    /** The delete-account page's answer (here a cancel) reaches the caller though the system recreated the settings screen meanwhile. */
    @Test
    fun deleteAccountAnswerReachesTheRecreatedSettingsScreen() {
        TestBrowser.install()
        val application = ApplicationProvider.getApplicationContext<Application>()
        GaltetiaAccountSDK.initialize()
        // Each callback writes its own word, so the assertion tells success, cancel and failure
        // apart.
        var answer: String? = null
        MyGaltetia.user.deleteAccount("customer-1", object : DeleteAccountCallback {
            override fun onSuccess() { answer = "success" }
            override fun onCanceled() { answer = "cancelled" }
            override fun onFailure(myGaltetiaError: MyGaltetiaError) { answer = "failure" }
        })
        val started = nextStarted(application)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started).setup()
        // The settings screen starts the delete-account page; the wait ends once that start has
        // happened.
        LocalShop.idleUntil { shadowOf(settings.get()).nextStartedActivity != null }
        val saved = Bundle()
        // Saving state and destroying the screen does what the system does when it reclaims an
        // activity in the background.
        settings.pause().stop().saveInstanceState(saved).destroy()
        // The page's answer comes back as an ACTION_VIEW intent on the app's redirect scheme,
        // carrying status=cancelled.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("com.zando.android.app.galtetia:/deleteaccountredirect?status=cancelled"))
        // The new instance gets the same starting intent and the saved bundle. The redirect
        // arrives through newIntent before resume, as it would after recreation.
        val recreated = Robolectric.buildActivity(SettingsActivity::class.java, started).create(saved).start()
            .restoreInstanceState(saved).newIntent(back).resume()
        assertEquals("cancelled", answer)
        // After passing on the answer, the recreated screen finishes.
        assertTrue(recreated.get().isFinishing)
    }

    /**
     * Waits until the application has started an activity and returns that intent.
     * nextStartedActivity takes the intent off the queue, so each call returns the next start.
     */
    private fun nextStarted(application: Application): Intent {
        var next: Intent? = null
        LocalShop.idleUntil { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * One server in the companion object serves every test. It starts before the first test and
     * stops after the last.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
