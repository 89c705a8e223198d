package timeago

import java.util.Date

class TimeAgo {


    /**
     * Sealed, so a when over these states can be exhaustive without an else branch.
     */
    sealed class TimeAgoState {
        /**
         * The first three carry a count of units; the last two carry the date itself.
         */
        data class MinutesAgo(val number: Int) : TimeAgoState()
        data class HoursAgo(val number: Int) : TimeAgoState()
        data class DaysAgo(val number: Int) : TimeAgoState()
        data class ShortTimeAgo(val date: Date) : TimeAgoState()
        data class LongTimeAgo(val date: Date) : TimeAgoState()
    }

}
