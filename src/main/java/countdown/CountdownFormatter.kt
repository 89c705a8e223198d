/*
 * Turns a remaining time in milliseconds into a three-part countdown string, choosing units by the
 * whole days left and joining each number to a label from the label provider.
 */
package countdown

import java.util.Locale
import java.util.concurrent.TimeUnit

class CountdownFormatter(stringProviderContract: ContextStringProvider) {
    private val stringProvider: TimeLabelProvider = stringProviderContract

    // 7+ days: weeks : days : hours, 1-6 days: days : hours : minutes, otherwise hours : minutes : seconds
    fun formatDuration(millis: Long): String {
        // Integer division drops leftover milliseconds; each later value is the remainder within
        // its larger unit, e.g. 90,061,000 ms is 1 day, 1 hour, 1 minute, 1 second.
        val seconds = millis / 1000
        val days = TimeUnit.SECONDS.toDays(seconds)
        val hours = (TimeUnit.SECONDS.toHours(seconds) - (days * 24))
        val minutes = (TimeUnit.SECONDS.toMinutes(seconds))
        val second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60)
        val hour = padTwoDigits(hours)
        val minute = padTwoDigits(minutes - (TimeUnit.SECONDS.toHours(seconds) * 60))
        val paddedSecond = padTwoDigits(second)
        val day = padTwoDigits(days)

        return when {
            days > 6 -> {
                if (days.toInt() % 7 == 0) {
                    "${(days / 7)}${stringProvider.weeksLabel()} : ${"00"}${stringProvider.daysLabel()} : ${hour}${stringProvider.hoursLabel()}"
                } else {
                    // Example: 10 days gives week 1 and 3 remaining days, so weeks 1, days 03,
                    // then hours; the week count is not padded.
                    val week = days / 7
                    val daysWithoutWeeks = (days - 7 * week).toFloat()
                    "${(week)}${stringProvider.weeksLabel()} : ${padTwoDigits(daysWithoutWeeks.toLong())}${stringProvider.daysLabel()} : ${hour}${stringProvider.hoursLabel()}"
                }
            }

            days in 1..6 -> {
                "${day}${stringProvider.daysLabel()} : ${hour}${stringProvider.hoursLabel()} : ${minute}${stringProvider.minutesLabel()}"
            }

            else -> {
                "${hour}${stringProvider.hoursLabel()} : ${minute}${stringProvider.minutesLabel()} : ${paddedSecond}${stringProvider.secondsLabel()}"
            }
        }
    }

    companion object {
        @JvmStatic
        fun padTwoDigits(value: Long) = String.format(Locale.getDefault(), "%02d", value)
    }
}
