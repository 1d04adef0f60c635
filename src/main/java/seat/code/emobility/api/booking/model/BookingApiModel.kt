package seat.code.emobility.api.booking.model

import com.squareup.moshi.Json
import jsonapi.Relationship
import jsonapi.Resource
import jsonapi.Type
import seat.code.emobility.api.vehicle.model.VehicleApiModel
import java.util.Date

/**
 * A booking as the backend reads it back, with links to its vehicle and station.
 */
@Type(type = "bookings")
class BookingApiModel(
    @field:Json(name = "status") val status: String = "",
    @field:Json(name = "mode") val mode: String? = null,
    @field:Json(name = "reservationStart") val reservationStart: Date? = null,
    @field:Json(name = "reservationEnd") val reservationEnd: Date? = null,
    @field:Json(name = "vehicle") val vehicle: Relationship<VehicleApiModel>? = null,
    @field:Json(name = "station") val station: Relationship<Resource>? = null,
    @field:Json(name = "fields") val fields: List<FieldApiModel>? = null,
) : Resource()
