/*
 * Holds a booking's start and end as epoch milliseconds with value equality on both fields, and
 * create builds a booking that starts now and lasts the configured number of hours.
 */
package app.auth.request

import app.config.requireAppConfig
import java.util.Calendar

/**
 * Start and end dates of a booking
 */
class BookingDates(
    val startDateInMillis: Long,
    val endDateInMillis: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingDates) return false

        if (startDateInMillis != other.startDateInMillis) return false
        if (endDateInMillis != other.endDateInMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDateInMillis.hashCode()
        result = 31 * result + endDateInMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingDates(startDateInMillis=$startDateInMillis, endDateInMillis=$endDateInMillis)"
    }
    companion object {

        /**
         * Start and end come from two separate Calendar.getInstance calls, so end can exceed start
         * plus the duration by the milliseconds between those calls; with bookingDurationHours()
         * of 2 the gap is about 7,200,000 ms.
         */
        fun create():BookingDates {
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            endCal.add(
                Calendar.HOUR, requireAppConfig().bookingDurationHours()
            );

            return  BookingDates(startCal.timeInMillis, endCal.timeInMillis)
        }
    }
}
