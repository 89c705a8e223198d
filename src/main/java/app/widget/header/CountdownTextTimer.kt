/*
 * Counts down to a deadline and, on each tick, writes the remaining time into a TextView. It uses
 * one of two caller-supplied format strings: the days format when at least a day remains,
 * otherwise the hours format. When the countdown ends, it notifies the owning renderer's listener,
 * if the renderer has one.
 */
package app.widget.header

import com.mobile.components.customfontviews.TextView
import components.AccurateCountdownTimer
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownTextTimer(
    millis: Long,
    private val daysFormat: String,
    private val textView: TextView,
    private val hoursFormat: String,
    private val owner: WidgetHeaderRenderer
) : AccurateCountdownTimer(millis) {

    override fun onFinish() {
        owner.listener?.onFinished()
    }

    /**
     * The remaining time is converted to whole seconds. Each unit is the total in that unit minus
     * what the next larger unit already covers. For example, 90061000 ms is 90061 s: 1 day, 25 −
     * 24 = 1 hour, 1501 − 25·60 = 1 minute and 90061 − 1501·60 = 1 second.
     */
    override fun onTick(millis: Long) {
        var time = millis
        time /= 1000
        val days = TimeUnit.SECONDS.toDays(time).toInt()
        val hours = TimeUnit.SECONDS.toHours(time) - days * 24
        val totalMinutes = TimeUnit.SECONDS.toMinutes(time)
        val minutes = totalMinutes - TimeUnit.SECONDS.toHours(time) * 60
        val seconds = (TimeUnit.SECONDS.toSeconds(time)
                - TimeUnit.SECONDS.toMinutes(time) * 60)
        // The days format receives days, hours and minutes in that order; the hours format
        // receives hours, minutes and seconds.
        if (days > 0) {
            val dayString = String.format(Locale.US, daysFormat, days, hours, minutes)
            textView.text = String.format(Locale.US, "%s", dayString)
        } else {
            val hourString = String.format(Locale.US, hoursFormat, hours, minutes, seconds)
            textView.text = String.format(Locale.US, "%s", hourString)
        }
    }
}
