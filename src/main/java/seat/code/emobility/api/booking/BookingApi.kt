/*
 * Booking operations: cancel one, or read one with its related resources.
 */
package seat.code.emobility.api.booking

import seat.code.emobility.api.booking.model.BookingApiModel

interface BookingApi {
    fun cancel(bookingId: String)
    fun getBookingWithVehicleStationCostAndFields(id: String): BookingApiModel
}
