/*
 * Describes a second "bookings" request body with a smaller set of fields: mode, start time,
 * passenger count and two station links.
 */
package seat.code.emobility.api.booking.model

import jsonapi.ResourceType
import jsonapi.Resource
import jsonapi.ToOneRelationship
import com.squareup.moshi.Json

/**
 * Unlike CreateBookingApiModel, only reservationStart may be null here. The other fields default
 * to an empty string, zero or an empty relationship.
 */
@ResourceType(type = "bookings")
data class CreateRideHailingBookingApiModel(
    @field:Json(name = "mode")
    val mode: String = "",
    @field:Json(name = "reservationStart")
    val reservationStart: Long? = null,
    @field:Json(name = "passengers")
    val passengers: Int = 0,
    @field:Json(name = "station")
    val station: ToOneRelationship<Resource> = ToOneRelationship(),
    @field:Json(name = "destinationStation")
    val destinationStation: ToOneRelationship<Resource> = ToOneRelationship()
) : Resource()
