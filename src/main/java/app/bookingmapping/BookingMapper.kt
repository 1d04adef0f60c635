/*
 * Converts a booking from the API model to the domain Booking. A missing vehicle or station link
 * gives a null id, a null fields list gives an empty list, and only the names of editable fields
 * are kept.
 */
package app.bookingmapping

import app.bookingmodel.Booking
import seat.code.emobility.api.booking.model.BookingApiModel

object BookingMapper {

    fun toDomain(model: BookingApiModel): Booking = Booking(
        id = model.id,
        status = model.status,
        mode = model.mode,
        reservationStart = model.reservationStart,
        reservationEnd = model.reservationEnd,
        vehicleId = model.vehicle?.data?.id,
        stationId = model.station?.data?.id,
        editableFields = model.fields.orEmpty().filter { it.editable }.map { it.name.name },
    )
}
