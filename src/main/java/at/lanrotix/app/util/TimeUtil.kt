package at.lanrotix.app.util

/**
 * Contains several utility functions used to convert units of time into milliseconds
 */
object TimeUtil {

    fun seconds(seconds: Long) = 1000L * seconds
    fun minutes(minutes: Long) = seconds(minutes * 60L)
    fun hours(hours: Long) = minutes(hours * 60L)
    fun days(days: Long) = hours(days * 24L)
    fun weeks(weeks: Long) = days(weeks * 7L)
    /**
     * A month counts as 30 days and a year as 365, e.g. days(1) = 86,400,000 and years(1) =
     * 31,536,000,000. Overflow is not checked.
     */
    fun months(months: Long) = days(months * 30L)
    fun years(years: Long) = days(years * 365L)

}
