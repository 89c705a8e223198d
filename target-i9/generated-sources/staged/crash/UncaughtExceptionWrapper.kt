package crash

import app.analytics.CrashReporter

/**
 * Records an uncaught exception for the crash report before handing it to the handler that was
 * installed before, which ends the process as usual.
 */
class UncaughtExceptionWrapper(
    private val previousHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            CrashReporter.log("UNCAUGHT", "${thread.name}: $throwable", true)
        } finally {
            previousHandler.uncaughtException(thread, throwable)
        }
    }
}
