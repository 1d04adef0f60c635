/*
 * Booking cancel and load failures, each with only an Unknown case.
 */
package app.bookingmodel

sealed class CancelBookingError {
    object Unknown : CancelBookingError()
}

sealed class GetBookingError {
    object Unknown : GetBookingError()
}
