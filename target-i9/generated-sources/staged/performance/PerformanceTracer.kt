package performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

/**
 * Starts named performance traces; callers add attributes and stop the returned trace.
 */
object PerformanceTracer {

    @JvmStatic
    fun startTrace(name: String): Trace = Firebase.performance.newTrace(name).also { it.start() }
}
