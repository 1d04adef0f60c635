package dates

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Whole days from from to to (negative when to is earlier).
 */
fun daysBetween(from: Date, to: Date): Long = TimeUnit.MILLISECONDS.toDays(to.time - from.time)
