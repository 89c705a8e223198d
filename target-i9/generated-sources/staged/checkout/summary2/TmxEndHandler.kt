package checkout.summary2

import app.analytics.CrashReporter
import com.threatmetrix.TrustDefender.TMXEndNotifier
import com.threatmetrix.TrustDefender.TMXProfilingHandle
import com.threatmetrix.TrustDefender.TMXStatusCode

/**
 * Ends the device profiling started before an order: a run that did not finish is logged, since
 * the order itself does not wait for it.
 */
class TmxEndHandler : TMXEndNotifier {
    override fun complete(result: TMXProfilingHandle.Result) {
        if (result.status != TMXStatusCode.TMX_OK) {
            CrashReporter.log("ThreatMetrix", "profiling ${result.status} for session ${result.sessionID}")
        }
    }
}
