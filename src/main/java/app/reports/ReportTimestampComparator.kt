/*
 * Orders report entries newest first; a null first timestamp sorts earlier, a null second one
 * later.
 */
package app.reports

import java.util.Comparator

class ReportTimestampComparator : Comparator<ReportEntry> {
    override fun compare(o1: ReportEntry, o2: ReportEntry): Int {
        val firstTimestamp = o1.timestamp ?: return -1
        val secondTimestamp = o2.timestamp ?: return 1
        return secondTimestamp.compareTo(firstTimestamp)
    }
}
