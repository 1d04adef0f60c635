/*
 * Parses and formats java.util.Date with SimpleDateFormat, using fixed patterns or locale-adapted
 * ones from the platform's best-pattern lookup. A fresh SimpleDateFormat is built on each call, so
 * no formatter is shared across threads. Parse failures return null, and relativeDay buckets a
 * date by its distance in days from now.
 */
package text.format

import android.annotation.SuppressLint
import android.text.format.DateFormat
import dates.daysBetween
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("MemberVisibilityCanBePrivate")
class DateFormatter(private val locale: Locale = Locale.getDefault()) {
    companion object {

        private const val ISO_DATE = "yyyy-MM-dd"
        private const val DEFAULT_DATE = "dd/MM/yyyy"
        private const val SHORT_DATE = "dd/MM/yy"
    }

    private fun Date.formatWithPattern(pattern: String): String =
        SimpleDateFormat(pattern, locale).format(this)

    private fun Date.formatWithLocalePattern(pattern: String): String {
        // The pattern is a skeleton the locale may reorder, e.g. month before day.
        val localePattern = DateFormat.getBestDateTimePattern(locale, pattern)
        return formatWithPattern(localePattern)
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDate(source: String): Date? {
        return try {
            // Uses the default locale and time zone, not the constructor's locale, and may ignore
            // text after the date.
            SimpleDateFormat(ISO_DATE).parse(source)
        } catch (e: ParseException) {
            null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun parseIsoDateTime(source: String): Date? {
        return try {
            // The 'Z' is matched as a literal and UTC is set explicitly, so input without the
            // trailing Z or with fractional seconds fails and yields null.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(source)
        } catch (e: ParseException) {
            null
        }
    }

    fun formatIsoDate(date: Date) = date.formatWithPattern(ISO_DATE)

    fun formatDayMonth(date: Date) = date.formatWithLocalePattern("dd MMM")

    fun formatShortDate(date: Date) = date.formatWithPattern(SHORT_DATE)

    fun formatDate(date: Date) = date.formatWithPattern(DEFAULT_DATE)

    fun formatFullDate(date: Date) =
        "${date.formatWithPattern("EEEE")} ${date.formatWithPattern("dd MMM yyyy")} "

    fun formatDayMonthShortYear(date: Date) = date.formatWithPattern("dd MMM yy")

    /**
     * HH pads the hour and H does not, so 9:05 prints as "09:05" here and as "9:05" in
     * formatHourMinute.
     */
    fun formatTime(date: Date) = date.formatWithPattern("HH:mm")

    fun formatHourMinute(date: Date) = date.formatWithPattern("H:mm")

    fun formatParsedDate(stringDate: String) = parseDate(stringDate)?.let { formatLocaleDate(it) }

    fun formatLocaleDate(date: Date): String {
        val localeFormat = DateFormat.getBestDateTimePattern(locale, DEFAULT_DATE)
        return date.formatWithPattern(localeFormat)
    }

    /**
     * @return TODAY, YESTERDAY or OTHER, by the number of days between [date] and now
     */
    fun relativeDay(date: Date): RelativeDay {
        // Only exact counts of 0 and 1 match; any other count, such as 2 or -1, becomes OTHER.
        val diffInDays = daysBetween(date, Date()).toInt()

        return when (diffInDays) {
            0 -> RelativeDay.TODAY
            1 -> RelativeDay.YESTERDAY
            else -> RelativeDay.OTHER
        }
    }
}
