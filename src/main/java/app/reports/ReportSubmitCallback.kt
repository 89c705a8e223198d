/*
 * Handles the reply to a report submission: on no error and a true "success" flag, each submitted
 * report is passed to ReportSender by id.
 */
package app.reports

import com.facebook.GraphRequest
import reporting.ReportSender
import network.ApiResponse2
import org.json.JSONException
import org.json.JSONObject

class ReportSubmitCallback(val validReports: ArrayList<ReportEntry>) : GraphRequest.b_2 {
    override fun a(response: ApiResponse2) {
        try {
            if (response.error == null) {
                val responseJsonObject: JSONObject? = response.json
                responseJsonObject?.let {
                    // getBoolean throws if "success" is missing or not boolean, and the catch then
                    // ends handling with nothing sent.
                    val isSuccess = (it.getBoolean("success"))
                    if (isSuccess) {
                        for (reportEntry in validReports) {
                            ReportSender.sendReport(reportEntry.reportId)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
        }

    }
}
