/*
 * Sends breadcrumbs, exceptions and custom keys to the crash reporter reached through the
 * AppPreferences singleton. Every level overload ends in logWithLevel, which folds the level into
 * the tag and calls log to write one line via recordLog. Breadcrumb and key writes catch their own
 * failures, but recordException lets failures from getInstance or the reporter propagate.
 */
package app.analytics

import crash.AppPreferences
import java.io.IOException

object CrashReporter {

    /**
     * The line is "tag: message", or "tag " with a trailing space when message is null; for
     * example tag "Net" and message "timeout" give "Net: timeout".
     */
    @JvmStatic
    @JvmOverloads
    fun log(tag: String? = "", message: String? = null, fatal: Boolean = false) {
        Logger2.logVerbose("Crash")
        // Any exception from getInstance or recordLog is dropped silently, so a breadcrumb never
        // throws to the caller.
        try {
            val appPreferences: AppPreferences = AppPreferences.getInstance()
            appPreferences.recordLog(if (message != null) "$tag: $message" else "$tag ")
        } catch (exception: Exception) {

        }
    }

    /** Records a non-fatal exception in the crash report. A null throwable is ignored. */
    @JvmStatic
    fun recordException(throwable: Throwable?) {
        if (throwable == null) return
        AppPreferences.getInstance().crashlytics.recordException(throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable?) = recordException(throwable)

    @JvmStatic
    fun logException(throwable: Throwable?) = recordException(throwable)

    /** Logs a tagged event line in the crash report; level is the caller's priority for it. */
    @JvmStatic
    fun logWithLevel(tag: String?, message: String?, level: Int) = log("$tag [$level]", message)

    /** Breadcrumb with a severity level, like [logWithLevel]. */
    @JvmStatic
    fun log(tag: String?, message: String?, level: Int) = logWithLevel(tag, message, level)

    /**
     * Like each level overload here, this routes to logWithLevel; tag "Sync", message "done" and
     * level 3 record "Sync [3]: done", and a null tag becomes "null [3]".
     */
    @JvmStatic
    fun logEvent(tag: String?, message: String?, level: Int) = logWithLevel(tag, message, level)

    @JvmStatic
    fun logMessage(tag: String?, message: String?, level: Int) = logWithLevel(tag, message, level)

    @JvmStatic
    fun event(tag: String?, message: String?, level: Int) = logWithLevel(tag, message, level)

    @JvmStatic
    fun trackEvent(tag: String?, message: String?, level: Int) = logWithLevel(tag, message, level)

    @JvmStatic
    fun report(tag: String?, message: String?, level: Int) = logWithLevel(tag, message, level)

    @JvmStatic
    fun setCustomKey(key: String?, value: String?) {
        try {
            val appPreferences: AppPreferences = AppPreferences.getInstance()
            appPreferences.crashlytics.setCustomKey(key, value)
        } catch (exception: Exception) {
            Logger2.logWarning("Ignored key pair: $key,$value")
        }
    }

    @JvmStatic
    fun setBooleanKey(key: String?, value: Boolean) {
        try {
            val appPreferences: AppPreferences = AppPreferences.getInstance()
            // Booleans are stored as "true" or "false" through the same string setter.
            appPreferences.crashlytics.setCustomKey(key, value.toString())
        } catch (exception: Exception) {
            Logger2.logWarning("Ignored key pair: $key,$value")
        }
    }

    fun logConnectionIssue(step: String, message: String, ioException: IOException?) {
        val sb = StringBuilder()
        sb.append("message :")
        sb.append(message)
        sb.append(" , cause :")
        sb.append(ioException?.cause)
        sb.append(" : ")
        sb.append(ioException?.message)
        sb.append(" , " + "stack trace ")
        sb.append(ioException?.stackTrace?.contentToString())
        sb.append(" ")

        log("Connection Issue , step :$step", sb.toString())
    }
}
