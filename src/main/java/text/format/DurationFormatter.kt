/*
 * Breaks a count of seconds into days, hours, minutes and seconds by subtracting each larger unit
 * from the next smaller total.
 */
package text.format

import android.content.res.Resources
import java.util.concurrent.TimeUnit
import duration.DurationParts

internal class DurationFormatter(private val resources: Resources) {
    companion object

    fun splitDuration(timeInSeconds: Long): DurationParts {
        val days = TimeUnit.SECONDS.toDays(timeInSeconds)
        // E.g. 90061 s gives 1 day, 25-24=1 hour, 1501-60-1440=1 minute and 1 second; negative
        // input yields parts that are zero or negative.
        val hours: Long = TimeUnit.SECONDS.toHours(timeInSeconds) - TimeUnit.DAYS.toHours(days)
        val minutes: Long = TimeUnit.SECONDS.toMinutes(timeInSeconds) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days)
        val seconds: Long = timeInSeconds - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.DAYS.toSeconds(days)

        return DurationParts(days, hours, minutes, seconds)
    }
}
