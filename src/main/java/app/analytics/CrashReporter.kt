package app.analytics

import crash.AppPreferences
import worker.CrashEventTask
import worker.CrashTaskWrapper
import java.io.IOException

object CrashReporter {

    @JvmStatic
    @JvmOverloads
    fun log(tag: String? = "", message: String? = null, fatal: Boolean = false) {
        Logger2.logVerbose("Crash")
        try {
            val appPreferences: AppPreferences = AppPreferences.getInstance()
            appPreferences.recordLog(if (message != null) "$tag: $message" else "$tag ")
        } catch (exception: Exception) {

        }
    }

    // Queues a non-fatal event for the given throwable on the controller's background worker
    @JvmStatic
    fun recordException(throwable: Throwable?) {
        // The calling thread and time are captured here, before submission, so the event reflects
        // the caller rather than the worker. A null throwable throws at !! before anything is
        // queued.
        val appPreferences: AppPreferences = AppPreferences.getInstance()
        val controller = appPreferences.crashlytics.controller
        val thread = Thread.currentThread()
        val currentTimeMillis = System.currentTimeMillis()
        controller.e.submit(
            CrashTaskWrapper(
                CrashEventTask(
                    controller,
                    currentTimeMillis,
                    throwable!!,
                    thread
                )
            )
        )
    }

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
            // Booleans go through the same string key call as "true" or "false".
            appPreferences.crashlytics.setCustomKey(key, value.toString())
        } catch (exception: Exception) {
            Logger2.logWarning("Ignored key pair: $key,$value")
        }
    }

    /**
     * A null ioException still logs, with "null" in place of cause, message and stack.
     */
    fun logConnectionIssue(step: String, message: String, ioException: IOException?) {
        val sb = StringBuilder()
        sb.append("message :")
        sb.append(message)
        sb.append(" , cause :")
        sb.append(ioException?.cause)
        sb.append(" : ")
        sb.append(ioException?.message)
        sb.append(" , " + "stack trace ")
        sb.append(ioException?.stackTrace)
        sb.append(" ")

        // For step "connect" and message "timeout", the tag is "Connection Issue , step :connect"
        // and the body starts "message :timeout , cause :".
        log("Connection Issue , step :$step", sb.toString())
    }
}
