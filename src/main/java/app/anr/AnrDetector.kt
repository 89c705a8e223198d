package app.anr

import android.app.ActivityManager
import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.fensatix.CrashShieldHandler
import app.instrument.ReportSender
import app.state.ViewState
import com.facebook.internal.instrument.InstrumentData
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.JvmStatic
import org.json.JSONArray

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
  @JvmField val uid = android.os.Process.myUid()
  @JvmField val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  @JvmField var lastStackTrace: String? = ""
  @JvmField val viewState = ViewState(1)

  /**
   * Looks for a 'Not Responding' error of this application's UID among the processes in error
   * state. When the main thread's stack trace differs from the last one reported, it is recorded
   * as a new report.
   */
  @JvmStatic
  @VisibleForTesting
  fun checkForAnr(am: ActivityManager) {
    // While CrashShieldHandler tracks this class, the check returns at once and reports nothing.
    if (CrashShieldHandler.isTracked(AnrDetector::class.java)) {
      return
    }
    try {
      val processes = am.processesInErrorState
      if (processes != null) {
        for (process in processes) {
          // Only this app's own UID in the NOT_RESPONDING condition counts. Other error conditions
          // and other apps' processes are skipped.
          if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
              process.uid != uid) {
            continue
          }
          // The stack is always read from the main looper's thread, stored as one string per
          // frame.
          val mainThread = Looper.getMainLooper().thread
          val jsonArray = JSONArray()
          for (element in mainThread.stackTrace) {
            jsonArray.put(element.toString())
          }
          val stackTrace = JSONArrayInstrumentation.toString(jsonArray)
          // Comparing with the last recorded stack means an unchanged stack seen by later checks
          // is recorded only once.
          if (stackTrace != lastStackTrace && ReportSender.isRelevantThread(mainThread)) {
            lastStackTrace = stackTrace
            InstrumentData(process.shortMsg, stackTrace).c()
          }
        }
      }
    } catch (t: Throwable) {
      // Any failure goes to CrashShieldHandler instead of reaching the scheduler.
      CrashShieldHandler.report(AnrDetector::class.java, t)
    }
  }
}
