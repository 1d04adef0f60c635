/*
 * Declares the booking operations, cancelling by id and loading one booking, each returning a
 * typed error or a value.
 */
package app.booking

import app.bookingmodel.Booking
import app.bookingmodel.CancelBookingError
import app.bookingmodel.GetBookingError
import arrow.core.Either

interface BookingRepository {

    fun cancel(bookingId: String): Either<CancelBookingError, Unit>

    fun getBooking(id: String): Either<GetBookingError, Booking>
}
