/*
 * Holds a date formatter, a duration formatter and Resources, and has no body.
 */
package text.format

import android.content.res.Resources

internal class DateTimeLabels(
    private val dateFormatter: DateFormatter,
    private val timeFormatter: DurationFormatter,
    private val resources: Resources,
)
