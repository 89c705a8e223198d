/*
 * Supplies the countdown unit labels from the app's string resources through the given context, so
 * the text follows that context's resources.
 */
package countdown

import android.content.Context

import com.zando.android.app.R

class ContextStringProvider(private val context: Context) : TimeLabelProvider {
    override fun secondsLabel() = context.getString(R.string.seconds_S)
    override fun minutesLabel() = context.getString(R.string.minutes_M)
    override fun weeksLabel() = context.getString(R.string.weeks_W)
    override fun daysLabel() = context.getString(R.string.days_D)
    override fun hoursLabel() = context.getString(R.string.hours_H)
}
