/*
 * Gathers ANR report files from ReportSender's report directory, wraps each in InstrumentData,
 * filters and orders them with ReportComparator, and hands the first five to
 * ReportSender.sendReports with a ReportUploadCallback built from the filtered list. Nothing runs
 * while CrashShieldHandler tracks AnrReporter or DeviceChecker reports a restriction, and any
 * throwable is passed to CrashShieldHandler.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.fensatix.CrashShieldHandler
import app.device.DeviceChecker
import app.instrument.ReportFileFilter
import app.instrument.ReportSender
import com.facebook.internal.instrument.InstrumentData
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import kotlin.math.min
import org.json.JSONArray

/** Uploads ANR reports. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
  @JvmField
  val started = AtomicBoolean(false)

  /** Uploads the valid ANR reports; they are deleted once the upload succeeded. */
  @JvmStatic
  @VisibleForTesting
  fun reportAnrs() {
    if (CrashShieldHandler.isTracked(AnrReporter::class.java)) {
      return
    }
    try {
      if (DeviceChecker.isRestricted()) {
        return
      }
      val reportsDir = ReportSender.getReportDir()
      // A null directory or listing becomes an empty array, so sendReports is still called with an
      // empty JSONArray.
      val reportFiles = reportsDir?.listFiles(ReportFileFilter()) ?: emptyArray<File>()
      val filteredReports = reportFiles.map { InstrumentData(it) }.filter { it.b() }.sortedWith(ReportComparator())
      // At most 5 reports are uploaded per run.
      val reports = JSONArray()
      for (i in 0 until min(filteredReports.size, 5)) {
        reports.put(filteredReports[i])
      }
      ReportSender.sendReports("anr_reports", reports, ReportUploadCallback(filteredReports))
    } catch (t: Throwable) {
      CrashShieldHandler.report(AnrReporter::class.java, t)
    }
  }
}
