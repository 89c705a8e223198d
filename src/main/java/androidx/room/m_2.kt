/*
 * Wraps four calls in a Runnable, picked by a, with b cast inside run to the type each call needs;
 * any a above 2 takes the last branch.
 */
package androidx.room

import androidx.work.impl.workers.ConstraintTrackingWorker
import com.facebook.appevents.FlushReason
import com.facebook.login.widget.ToolTipPopup

// a selects the task to run; b is its argument
class m_2(
        @JvmField val b: Any?,
        @JvmField val a: Int
) : Runnable {
    override fun run() {
        when (a) {
            0 -> QueryInterceptorStatement.A(b as QueryInterceptorStatement)
            1 -> ConstraintTrackingWorker.b(b as ConstraintTrackingWorker)
            2 -> {
                // In case 2 and the last case, the call is skipped when g1.a_2.b returns true for
                // the class, and any Throwable it throws goes to g1.a_2.a with that class instead
                // of leaving run.
                if (!g1.a_2.b(l0.g_2::class.java)) {
                    try {
                        l0.g_2.d(b as FlushReason)
                    } catch (e: Throwable) {
                        g1.a_2.a(l0.g_2::class.java, e)
                    }
                }
            }
            else -> {
                if (!g1.a_2.b(ToolTipPopup::class.java)) {
                    try {
                        (b as ToolTipPopup).a()
                    } catch (e: Throwable) {
                        g1.a_2.a(ToolTipPopup::class.java, e)
                    }
                }
            }
        }
    }
}
