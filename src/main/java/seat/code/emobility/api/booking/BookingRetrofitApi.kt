/*
 * Retrofit-backed bookings: cancel posts a cancel command, and the read maps a missing body to
 * not-found and a Moshi data error to a parse error.
 */
package seat.code.emobility.api.booking

import app.errors.CodedException
import app.errors.ParseError
import com.squareup.moshi.JsonDataException
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.api.booking.model.BookingApiModel
import seat.code.emobility.api.booking.model.CancelBookingApiModel

internal class BookingRetrofitApi(private val service: BookingRetrofitService) : BookingApi {

    override fun cancel(bookingId: String) {
        service.cancel(bookingId, CancelBookingApiModel()).execute()
    }

    override fun getBookingWithVehicleStationCostAndFields(id: String): BookingApiModel = try {
        service.getBooking(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: JsonDataException) {
        throw ParseError(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }
}
