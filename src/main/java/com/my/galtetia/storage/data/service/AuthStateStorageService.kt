/*
 * Persists an AppAuth AuthState and a last-used method string in a private SharedPreferences file,
 * taking a ReentrantLock around each read, write and clear. getCurrentAuthState reads prefs on
 * every call, but it caches the first loaded state in an AtomicReference and returns that cached
 * object from then on. replace writes to prefs and updates the cache together. Each updateAfter
 * method loads the current state, applies an AppAuth response or exception, and persists the
 * result through replace. A refresh token kept in the companion during authorization is put back
 * into later token responses that arrive without one.
 */
package com.my.galtetia.storage.data.service

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.AnyThread
import androidx.annotation.Keep

import com.my.galtetia.core.Log.MyGaltetiaLogger
import com.my.galtetia.core.Log.Type

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenResponse

import org.json.JSONException

import net.openid.appauth.Preconditions

/**
 * This class will manage the persisted authorization state using SharedPreferences.
 */
@Keep
class AuthStateStorageService private constructor(context: Context) : MyGaltetiaLogger {

    override var mTag: String = "AuthStateStorageService"

    /**
     * Every key lives in the private file "AuthState_key", and clearAuthState wipes this whole
     * file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("AuthState_key", Context.MODE_PRIVATE)
    private val prefsLock: ReentrantLock = ReentrantLock()
    /**
     * Null until the first getCurrentAuthState call. After that it holds the in-memory state,
     * which replace and clearAuthState overwrite.
     */
    private val currentAuthStateRef: AtomicReference<AuthState> = AtomicReference()

    @AnyThread
    private fun readState(): AuthState {
        prefsLock!!.lock()
        return try {
            // When the key is missing, this returns a fresh, empty AuthState and logs a warning
            // instead of returning null.
            val currentState = prefs!!.getString("state_key", null) ?: return AuthState().also {
                log(Type.WARN, "[AUTH STATE - EMPTY]", "") }
            try {
                log(Type.INFO, "[AUTH STATE - FETCHED FROM SHARE PREFS]", "")
                AuthState.jsonDeserialize(currentState)
            } catch (ex: JSONException) {
                log(Type.ERROR, "[AUTH STATE - EXCEPTION WILE FETCH FROM SHARE PREFS]", ex.toString())
                AuthState()
            }
        } finally {
            prefsLock!!.unlock()
        }
    }

    @AnyThread
    private fun writeState(state: AuthState?) {
        prefsLock!!.lock()
        try {
            val editor = prefs!!.edit()
            // A null state removes the key rather than storing an empty value.
            if (state == null) {
                editor.remove("state_key").also { log(Type.WARN, "[AUTH STATE - REMOVED]", "") }
            } else {
                editor.putString("state_key", state.jsonSerializeString()).also { log(Type.INFO, "[AUTH STATE - SAVED]", "") }
            }
            // commit runs synchronously. If it returns false, check logs the lambda's message and
            // throws IllegalStateException, and the finally block still releases the lock.
            check(editor.commit()) {
                log(Type.WARN, "[AUTH STATE Deserialize Execption]", "Failed to deserialize stored auth state - discarding")
            }
        } finally {
            prefsLock!!.unlock()
        }
    }

    @AnyThread
    private fun readMethod(): String {
        prefsLock!!.lock()
        return try {
            // Returns an empty string when no method has been stored yet.
            with(prefs!!) { getString("method_key", "") as String }
        } finally {
            prefsLock!!.unlock()
        }
    }

    @AnyThread
    private fun writeMethod(method: String?) {
        prefsLock!!.lock()
        try {
            val editor = prefs!!.edit()
            if (method == null) {
                editor.remove("method_key")
            } else {
                editor.putString("method_key", method)
            }
            check(editor.commit()) { "Failed to write state to shared prefs" }
        } finally {
            prefsLock!!.unlock()
        }
    }

    /**
     * Returns the current [AuthState] that is stored in the persistent storage.
     */
    @AnyThread
    fun getCurrentAuthState(): AuthState {
        log(Type.INFO, "[AUTH STATE -  GET]", "")
        val currentState: AuthState = readState()
        // compareAndSet succeeds only while the cache is null, so the copy from prefs is used just
        // on the first call. Later calls still read prefs under the lock but return the cached
        // object, so a change written to prefs without going through replace is not seen.
        return if (currentAuthStateRef!!.compareAndSet(null, currentState)) {
            log(Type.INFO, "[AUTH STATE -  GET FROM SHARED PREFS]", "")
            currentState
        } else {
            log(Type.INFO, "[AUTH STATE -  GET FROM LOCAL VARIABLE]", "")
            currentAuthStateRef!!.get()!!
        }
    }

    /**
     * Returns the last login method used to login.
     */
    @AnyThread
    fun getCurrentMethod(): String {
        return readMethod()
    }

    /**
     * Replaces the [AuthState] in the persistent storage with the
     * supplied authorization state.
     */
    @AnyThread
    fun replace(state: AuthState): AuthState {
        log(Type.INFO, "[AUTH STATE - REPLACE]", "")
        writeState(state)
        // Prefs are written first. If that commit fails, writeState throws and the cache keeps its
        // old value.
        currentAuthStateRef!!.set(state)
        return state
    }

    @AnyThread
    fun replaceMethod(method: String): String {
        writeMethod(method)
        return method
    }

    /**
     * Clears the auth state from shared prefs.
     */
    @AnyThread
    fun clearAuthState() {
        prefsLock!!.lock()
        try {
            val editor = prefs!!.edit()
            editor.clear()
            // The cache gets a new empty AuthState rather than null, so the next
            // getCurrentAuthState returns this object instead of reloading from prefs. Because
            // clear removes every key in the file, the method key goes too.
            currentAuthStateRef.set(AuthState())
            log(Type.ERROR, "[AUTH STATE - CLEAR]", "")
            check(editor.commit()) {
                log(Type.ERROR, "[AUTH STATE - ERROR]", "Failed to clear state to shared prefs")
            }
        } finally {
            prefsLock!!.unlock()
        }
    }

    /**
     * Handles a token response and stores it in the current [AuthState]. When the response
     * carries no refresh token, the last known refresh token is put back into it.
     */
    @AnyThread
    fun updateAfterTokenResponse(response: TokenResponse?, ex: AuthorizationException?): AuthState {
        val current: AuthState = getCurrentAuthState()
        var tokenResponse = response
        try {
            // A null response makes !! throw NullPointerException, which is caught below. A
            // response whose JSON has no refresh_token key makes getString throw JSONException,
            // also caught below. In every other case, both branches update and persist in the same
            // way.
            return if (response?.jsonSerialize()?.getString("refresh_token")!!.isNullOrEmpty()) {
                    current.update(tokenResponse, ex)
                    replace(current)
                } else {
                    current.update(tokenResponse, ex)
                    replace(current)
                }

        }catch (exception: JSONException) {
            try {
                // Example: the authorization step saved refresh token R, and then a token response
                // arrives without refresh_token. Its JSON gets refresh_token R added and is
                // rebuilt into a TokenResponse before the update. If the saved token is empty, the
                // response is applied as received.
                if (!sRefreshtoken.isNullOrEmpty()) {
                    val json = tokenResponse!!.jsonSerialize().put("refresh_token", sRefreshtoken)
                    tokenResponse = TokenResponse.Builder(tokenResponse.request).fromResponseJson(json).build()
                }
                current.update(tokenResponse, ex)
                return replace(current)
            } catch (jsonException: JSONException) {
                // If putting the token back fails, the response as held at that point is applied
                // anyway.
                jsonException.printStackTrace()
                current.update(tokenResponse, ex)
                return replace(current)
            }
        }catch (exception: NullPointerException) {
            // With a null response, ex is applied when present, and the current state is then
            // saved again.
            if (ex != null) {
                current.update(tokenResponse, ex)
            }
            return replace(current)
        }

    }

    /**
     * Handles a response from the dynamic client registration endpoint. For a successful client
     * registration, it will store the registration response in the current authorization state.
     */
    @AnyThread
    fun updateAfterRegistration(response: RegistrationResponse?, ex: AuthorizationException?): AuthState {
        val current: AuthState = getCurrentAuthState()
        // A registration error returns the current state unchanged and writes nothing to prefs.
        if (ex != null) {
            return current
        }
        // With no error, a null response throws here.
        current.update(response!!)
        return replace(current)
    }

    /**
     * Handles a response from an authorization server and stores it in the current [AuthState].
     * The refresh token held before is kept so a later token response without one can reuse it.
     */
    @AnyThread
    fun updateAfterAuthorization(response: AuthorizationResponse?, ex: AuthorizationException?): AuthState {
        val current: AuthState = getCurrentAuthState()

        // Saves the refresh token held before this update into the companion field.
        // updateAfterTokenResponse reads that field when a later token response carries no refresh
        // token.
        current.refreshToken?.let { sRefreshtoken = it }

        if (null != response) {
            log(Type.INFO, "[AUTH STATE - UPDATE AFTER AUTH]", "")
        } else if (null != ex) {
            log(Type.ERROR, "[AUTH STATE - UPDATE AFTER AUTH]", ex.toJsonString())
        }
        // Throws IllegalArgumentException when both or neither of these are non-null. The log
        // lines above run before this check does.
        Preconditions.checkArgument((response != null) xor (ex != null), "exactly one of authResponse or authException should be non-null")
        current.update(response, ex)
        return replace(current)
    }

    companion object {
        private const val TAG = "AuthStateManager"
        private const val STORE_USED_METHOD = "User"
        /**
         * The preferences constant
         */
        private const val STORE_NAME = "AuthState_key"
        private const val KEY_STATE = "state_key"
        private const val KEY_METHOD = "method_key"

        /**
         * Kept only in memory and shared by every instance in the process, so its value does not
         * survive a process restart. It starts out empty.
         */
        private var sRefreshtoken: String? = ""


        /**
         * Holds the singleton through a weak reference. Once nothing else refers to it, the
         * garbage collector may drop it, and the next getInstance then builds a new instance.
         */
        private val INSTANCE_REF = AtomicReference(WeakReference<AuthStateStorageService?>(null))

        /**
         * Gets the default [AuthStateStorageService] for a context.
         */
        @AnyThread
        @Synchronized
        fun getInstance(context: Context): AuthStateStorageService {
            var manager = INSTANCE_REF.get().get()
            if (manager == null) {
                // Uses the application context, so the instance does not keep a reference to the
                // caller's context.
                manager = AuthStateStorageService(context.applicationContext)
                INSTANCE_REF.set(WeakReference(manager))
            }

            return manager
        }


    }
}
