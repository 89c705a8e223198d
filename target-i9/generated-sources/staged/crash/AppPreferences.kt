package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The crash-report store of the app: log lines, custom keys and non-fatal exceptions go to
 * Crashlytics through it. One instance per process.
 */
class AppPreferences private constructor(val crashlytics: FirebaseCrashlytics) {

    fun recordLog(message: String) {
        crashlytics.log(message)
    }

    fun log(message: String) {
        crashlytics.log(message)
    }

    companion object {
        @Volatile
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(): AppPreferences = instance ?: synchronized(this) {
            instance ?: AppPreferences(FirebaseCrashlytics.getInstance()).also { instance = it }
        }
    }
}
