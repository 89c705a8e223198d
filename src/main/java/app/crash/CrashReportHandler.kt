/*
 * Wraps the uncaught-exception handler that was installed before it. A crash is recorded only when
 * some frame in the throwable or its cause chain belongs to the SDK, and the wrapped handler
 * always runs afterwards. The companion's sendCrashReports loads saved crash files and keeps those
 * that pass the validity check. It sorts them with InstrumentDataComparator, uploads at most five,
 * and gives the whole sorted list to ReportUploadCallback for deletion.
 */
package app.crash

import androidx.annotation.RestrictTo
import b1.DeviceChecker
import com.facebook.internal.instrument.InstrumentData
import d1.CrashReportFileFilter
import d1.CrashReporter
import d1.ReportSender
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.math.min
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CrashReportHandler(
        val defaultHandler: UncaughtExceptionHandler?
): UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var shouldProcess = false
        if (e != null) {
            var current: Throwable? = e
            var previous: Throwable? = null
            // The loop walks the cause chain until it finds an SDK frame; the current !== previous
            // test stops a throwable that is its own cause from looping forever.
            outer@ while (current != null && current !== previous) {
                for (element in current.stackTrace) {
                    if (ReportSender.isSdkFrame(element)) {
                        shouldProcess = true
                        break@outer
                    }
                }
                previous = current
                current = current.cause
            }
        }
        if (shouldProcess) {
            CrashReporter.report(e)
            InstrumentData(e, InstrumentData.Type.CrashReport).c()
        }
        // This runs whether or not the crash was recorded, so the usual crash handling still
        // happens; with no earlier handler, nothing more is done.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        var installedHandler: CrashReportHandler? = null

        @JvmStatic
        fun sendCrashReports() {
            if (DeviceChecker.isRestricted()) {
                return
            }
            val reportDirectory = ReportSender.getReportDirectory()
            // A missing directory gives zero files, and the send call below still runs with an
            // empty array.
            val files = reportDirectory?.listFiles(CrashReportFileFilter()) ?: arrayOf()

            val allReports = ArrayList<InstrumentData>(files.size)
            for (file in files) {
                val report = InstrumentData(file)
                allReports.add(report)
            }

            val validReports = ArrayList<InstrumentData>()
            for (report in allReports) {
                if (report.b()) {
                    validReports.add(report)
                }
            }
            val sortedReports = validReports.sortedWith(InstrumentDataComparator())

            val limitedReportArray = JSONArray()
            // With eight valid reports, for example, min gives 5, so the array holds the first
            // five in sorted order.
            for (i in 0 until min(sortedReports.size, 5)) {
                limitedReportArray.put(sortedReports[i])
            }
            ReportSender.sendReports("crash_reports", limitedReportArray, ReportUploadCallback(sortedReports))
        }
    }
}
