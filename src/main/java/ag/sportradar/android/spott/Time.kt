/*
 * Groups date and time pattern strings, such as 24-hour and 12-hour clock formats, as constants.
 */
package ag.sportradar.android.spott

object Time {
    object Format {
        const val TIME_24H = "HH:mm"
        const val TIME_12H = "hh:mma"
        const val DATE_SHORT = "EEE d MMM"
        const val HOUR_MINUTE_SHORT = "H'h' m'm'"
        const val MINUTE_SHORT = "m'm'"
    }
}
