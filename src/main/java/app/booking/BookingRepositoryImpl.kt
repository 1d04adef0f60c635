/*
 * Implements the booking repository over the remote booking API, turning every non-fatal exception
 * into an Unknown error on the left side, so callers branch on the Either instead of catching.
 */
package app.booking

import app.bookingmapping.BookingMapper
import app.bookingmodel.Booking
import app.bookingmodel.CancelBookingError
import app.bookingmodel.GetBookingError
import logging.Logger
import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import seat.code.emobility.api.booking.BookingApi

class BookingRepositoryImpl(private val api: BookingApi) : BookingRepository {

    override fun cancel(bookingId: String): Either<CancelBookingError, Unit> {
        return try {
            api.cancel(bookingId)
            Unit.right()
        } catch (throwable: Throwable) {
            // nonFatalOrThrow rethrows fatal throwables such as coroutine cancellation; only the
            // rest become CancelBookingError.Unknown, and this path logs nothing.
            throwable.nonFatalOrThrow()
            return CancelBookingError.Unknown.left()
        }
    }

    override fun getBooking(id: String): Either<GetBookingError, Booking> {
        return try {
            // Mapping runs inside the try, so a BookingMapper exception also ends as
            // GetBookingError.Unknown.
            api.getBookingWithVehicleStationCostAndFields(id).run { BookingMapper.toDomain(this) }.right()
        } catch (throwable: Throwable) {
            Logger.error("Error getting Booking: ${throwable.nonFatalOrThrow()}")
            return GetBookingError.Unknown.left()
        }
    }
}
