package com.my.galtetia.storage.data.service

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.AnyThread
import androidx.annotation.Keep

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the last fetched user (the raw user-info JSON) in SharedPreferences.
 */
@Keep
class UserStorageService private constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    /**
     * The stored user JSON, or null when no user is stored.
     */
    @get:AnyThread
    val current: String?
        get() = synchronized(this) { prefs.getString(KEY_USER, null) }

    /**
     * Stores the user JSON; null removes it.
     */
    @AnyThread
    fun replace(user: String?) {
        synchronized(this) {
            val editor = prefs.edit()
            if (user == null) editor.remove(KEY_USER) else editor.putString(KEY_USER, user)
            check(editor.commit()) { "Failed to write user to shared prefs" }
        }
    }

    @AnyThread
    fun clearUserState() {
        replace(null)
    }

    companion object {
        private const val STORE_NAME = "User_key"
        private const val KEY_USER = "user_key"

        private val INSTANCE_REF = AtomicReference(WeakReference<UserStorageService?>(null))

        @AnyThread
        fun getInstance(context: Context): UserStorageService {
            var manager = INSTANCE_REF.get().get()
            if (manager == null) {
                manager = UserStorageService(context.applicationContext)
                INSTANCE_REF.set(WeakReference(manager))
            }
            return manager
        }
    }
}
