package app.anr

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import app.fensatix.CrashShieldHandler
import app.instrument.ReportSender
import app.network.ApiResponse2
import org.json.JSONException

/**
 * Deletes the report files once the server answered without an error and confirmed success.
 */
class ReportUploadCallback(@JvmField val reports: List<InstrumentData>) : GraphRequest.b_2 {
  override fun a(response: ApiResponse2) {
    if (CrashShieldHandler.isTracked(AnrReporter::class.java)) {
      return
    }
    try {
      try {
        // Files are deleted only with no error and a "success" value of true. A missing body or
        // flag keeps them.
        if (response.error == null) {
          if (response.response?.getBoolean("success") == true) {
            // Every report this callback holds is deleted.
            for (report in reports) {
              ReportSender.deleteReport(report.a)
            }
          }
        }
      } catch (e: JSONException) {
        // A malformed answer leaves the reports in place.
      }
    } catch (t: Throwable) {
      CrashShieldHandler.report(AnrReporter::class.java, t)
    }
  }
}
