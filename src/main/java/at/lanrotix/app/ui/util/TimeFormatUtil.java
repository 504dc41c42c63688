/*
 * Builds Joda-Time formatters for durations and for dates and times, and converts time ranges into
 * periods. The period formatters put a unit string from Android resources after each number. The
 * date and time formatters use the locale's short or medium style in a given zone. Each Context
 * overload uses the device's default zone and the locale returned by I18n. periodWithStandardDays
 * expresses a TimeRange as whole days plus the rest, and roundUpToDays turns any leftover part of
 * a day into one more day.
 */
package at.lanrotix.app.ui.util;

import android.content.Context;

import at.lanrotix.app.R;
import at.lanrotix.app.util.data.TimeRange;

import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Period;
import org.joda.time.base.BaseSingleFieldPeriod;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class TimeFormatUtil {

    /**
     * @return period formatter that prints days and hours with word units, e.g. "1 day 4 hours"
     */
    public static PeriodFormatter dayAndHourLongFormatter(Context context) {
        // printZeroNever drops zero fields, so 1 day 0 hours prints only the day part. The
        // two-string appendSuffix uses the first string for a value of 1 and the second otherwise.
        // Each word is padded with spaces on both sides.
        return new PeriodFormatterBuilder()
                .printZeroNever()
                .appendDays()
                .appendSuffix(
                        getWordTimeUnit(context, R.string.day),
                        getWordTimeUnit(context, R.string.days)
                )
                .appendHours()
                .appendSuffix(
                        getWordTimeUnit(context, R.string.hour),
                        getWordTimeUnit(context, R.string.hours)
                )
                .toFormatter();
    }

    /**
     * @return period formatter that prints days and hours, e.g. "1d 4h"
     */
    public static PeriodFormatter dayAndHourFormatter(Context context) {
        // Zero fields are dropped here too. Each short unit ends with a space, which separates it
        // from the next number.
        return new PeriodFormatterBuilder()
                .printZeroNever()
                .appendDays()
                .appendSuffix(getTimeUnit(context, R.string.days_short))
                .appendHours()
                .appendSuffix(getTimeUnit(context, R.string.hours_short))
                .toFormatter();
    }

    /**
     * @return period formatter that prints hours and minutes, e.g. "5h 20m"
     */
    public static PeriodFormatter hourMinuteFormatter(Context context) {
        // Hours keep the builder's default zero handling, so zero hours are skipped before a
        // printed minutes field. printZeroAlways applies only to the fields appended after it, so
        // minutes are printed even when the whole period is zero.
        return new PeriodFormatterBuilder()
                .appendHours()
                .appendSuffix(getTimeUnit(context, R.string.hours_short))
                .printZeroAlways()
                .appendMinutes()
                .appendSuffix(getTimeUnit(context, R.string.minutes_short))
                .toFormatter();
    }

    /**
     * @return period formatter that prints days, hours and minutes, e.g. "1d 5h 20m"
     */
    public static PeriodFormatter dayHourMinuteFormatter(Context context) {
        // No zero setting is given, so the builder's default applies: zero fields are skipped, and
        // the last field is printed only when every field is zero.
        return new PeriodFormatterBuilder()
                .appendDays()
                .appendSuffix(getTimeUnit(context, R.string.days_short))
                .appendHours()
                .appendSuffix(getTimeUnit(context, R.string.hours_short))
                .appendMinutes()
                .appendSuffix(getTimeUnit(context, R.string.minutes_short))
                .toFormatter();
    }

    /**
     * @return period formatter that prints days, hours, minutes and seconds, e.g. "1d 5h 20m 1s"
     */
    public static PeriodFormatter dayHourMinuteSecondFormatter(Context context) {
        return new PeriodFormatterBuilder()
                .appendDays()
                .appendSuffix(getTimeUnit(context, R.string.days_short))
                .appendHours()
                .appendSuffix(getTimeUnit(context, R.string.hours_short))
                .appendMinutes()
                .appendSuffix(getTimeUnit(context, R.string.minutes_short))
                .appendSeconds()
                .appendSuffix(getTimeUnit(context, R.string.seconds_short))
                .toFormatter();
    }

    /**
     * Converts the given TimeRange into a period of whole days plus the remaining hours, minutes, seconds and millis.
     */
    public static Period periodWithStandardDays(TimeRange timeRange) {
        // The whole-day count comes from Days.daysBetween. Only the hour and smaller fields of the
        // range's own period are kept, and its larger fields are replaced by that day count.
        BaseSingleFieldPeriod days = Days.daysBetween(timeRange.getStart(), timeRange.getEnd());
        Period duration = timeRange.toPeriod();
        return days.toPeriod()
                .withHours(duration.getHours())
                .withMinutes(duration.getMinutes())
                .withSeconds(duration.getSeconds())
                .withMillis(duration.getMillis());
    }

    /**
     * rounds partial days up to a full day
     */
    public static Period roundUpToDays(Period period) {
        // Any positive hour, minute, second or millisecond value adds one day and clears those
        // fields. For example, 2 days 0 hours 1 minute becomes 3 days. Fields larger than days are
        // left as they are.
        if (period.getHours() > 0 || period.getMinutes() > 0 || period.getSeconds() > 0 || period.getMillis() > 0) {
            return period
                    .withDays(period.getDays() + 1)
                    .withHours(0)
                    .withMinutes(0)
                    .withSeconds(0)
                    .withMillis(0);
        } else {
            return period;
        }
    }

    /**
     * Uses the device's default zone and I18n's current locale; the same holds for the other
     * Context overloads below.
     */
    public static DateTimeFormatter coarseDateFormatter(Context context) {
        return coarseDateFormatter(getLocalZone(), I18n.currentLocale(context));
    }

    public static DateTimeFormatter coarseDateFormatter(DateTimeZone timeZone, Locale locale) {
        // shortDate leaves the exact pattern to the locale, so field order and separators vary by
        // language.
        return DateTimeFormat.shortDate()
                .withLocale(locale)
                .withZone(timeZone);
    }

    public static DateTimeFormatter coarseTimeFormatter(Context context) {
        return coarseTimeFormatter(getLocalZone(), I18n.currentLocale(context));
    }

    public static DateTimeFormatter coarseTimeFormatter(DateTimeZone timeZone, Locale locale) {
        return DateTimeFormat.shortTime()
                .withLocale(locale)
                .withZone(timeZone);
    }

    public static DateTimeFormatter coarseDateTimeFormatter(Context context) {
        return coarseDateTimeFormatter(getLocalZone(), I18n.currentLocale(context));
    }

    public static DateTimeFormatter coarseDateTimeFormatter(DateTimeZone timeZone, Locale locale) {
        return DateTimeFormat.shortDateTime()
                .withLocale(locale)
                .withZone(timeZone);
    }

    public static DateTimeFormatter fineDateTimeFormatter(Context context) {
        return fineDateTimeFormatter(getLocalZone(), I18n.currentLocale(context));
    }

    public static DateTimeFormatter fineDateTimeFormatter(DateTimeZone timeZone, Locale locale) {
        return DateTimeFormat.mediumDateTime()
                .withLocale(locale)
                .withZone(timeZone);
    }

    /**
     * Returns the default time zone of the device.
     */
    public static DateTimeZone getLocalZone() {
        // Reads the JVM default zone on every call, so a later change of the device's zone is seen
        // by formatters created afterwards.
        return DateTimeZone.forTimeZone(TimeZone.getDefault());
    }

    /**
     * The trailing space separates the unit from the next number.
     */
    private static String getTimeUnit(Context context, int resId) {
        return context.getString(resId) + " ";
    }

    /**
     * The leading space keeps the word from touching its number, and the trailing space separates
     * it from the next field.
     */
    private static String getWordTimeUnit(Context context, int resId) {
        return " " + context.getString(resId) + " ";
    }
}
