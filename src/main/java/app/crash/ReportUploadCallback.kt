/*
 * Handles the upload response for crash reports. The file of every report it was given is deleted
 * only when the response has no error and its JSON body has success set to true. A missing success
 * key throws and is caught, and the files are kept.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import d1.ReportSender
import k0.ApiResponse2
import org.json.JSONException

class ReportUploadCallback(val validReports: List<InstrumentData>) :
    GraphRequest.b_2 {

    override fun a(response: ApiResponse2) {
        try {
            if (response.error == null) {
                val jsonObject = response.jsonObject
                if (jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        ReportSender.deleteReport(report.a)
                    }
                }
            }
        } catch (e: JSONException) {
            // A malformed response leaves the reports in place
        }
    }
}
