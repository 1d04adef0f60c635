package duration

/**
 * A duration split into whole days, hours, minutes and seconds.
 */
data class DurationParts(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
)
