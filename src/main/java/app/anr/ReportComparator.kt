/*
 * Compares InstrumentData reports through the first one's a(), yielding 0 while CrashShieldHandler
 * tracks AnrReporter, or when an argument is null or the call throws.
 */
package app.anr

import com.facebook.internal.instrument.InstrumentData
import app.fensatix.CrashShieldHandler
import java.util.Comparator

class ReportComparator : Comparator<InstrumentData?> {
  override fun compare(o1: InstrumentData?, o2: InstrumentData?): Int {
    if (CrashShieldHandler.isTracked(AnrReporter::class.java)) {
      return 0
    }
    return try {
      o1!!.a(o2!!)
    } catch (t: Throwable) {
      CrashShieldHandler.report(AnrReporter::class.java, t)
      0
    }
  }
}
