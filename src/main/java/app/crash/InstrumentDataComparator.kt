/*
 * Orders crash reports by handing each comparison to InstrumentData.a, so the report type itself
 * defines the order.
 */
package app.crash

import com.facebook.internal.instrument.InstrumentData

class InstrumentDataComparator: Comparator<InstrumentData>{
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        return o1.a(o2)
    }
}
