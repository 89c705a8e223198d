package app.newsfeed

import android.content.Context

import com.zando.android.app.R

import java.text.SimpleDateFormat
import java.util.Locale

import timeago.TimeAgo.TimeAgoState

object TimeAgoFormatter {
    @JvmStatic
    fun formatTimeAgo(timeAgoState: TimeAgoState, context: Context): String {
        return when (timeAgoState) {
            is TimeAgoState.MinutesAgo -> {
                // Zero minutes uses the plain string minutes_ago instead of the plurals resource;
                // the number is still passed as its format argument.
                if (timeAgoState.number == 0) {
                    context.resources.getString(R.string.minutes_ago, timeAgoState.number)
                } else {
                    // The first number picks the plural form and the second fills the placeholder;
                    // 5 in English picks the "other" form and shows 5.
                    context.resources.getQuantityString(
                        R.plurals.numberMinutesAgo,
                        timeAgoState.number,
                        timeAgoState.number
                    )
                }
            }
            is TimeAgoState.HoursAgo -> {
                context.resources.getQuantityString(
                    R.plurals.numberHoursAgo,
                    timeAgoState.number,
                    timeAgoState.number
                )
            }
            is TimeAgoState.DaysAgo -> {
                context.resources.getQuantityString(
                    R.plurals.numberDaysAgo,
                    timeAgoState.number,
                    timeAgoState.number
                )
            }
            is TimeAgoState.ShortTimeAgo -> {
                // A fresh formatter per call, since SimpleDateFormat is not thread-safe. Two-digit
                // day and full month name in the device locale, with no year.
                val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault())
                dateFormat.format(timeAgoState.date)
            }
            is TimeAgoState.LongTimeAgo -> {
                // All-numeric day, month and four-digit year.
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                dateFormat.format(timeAgoState.date)
            }
        }
    }
}
