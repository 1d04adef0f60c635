package seat.code.emobility.api.booking.model

import cm.ResourceType
import cm.Resource
import cm.ToOneRelationship
import eh.Attribute

/**
 * Shares the "bookings" type with CreateBookingApiModel, but unset values are an empty string, 0
 * and empty relationships rather than null.
 */
@ResourceType(type = "bookings")
data class CreateRideHailingBookingApiModel(
    @field:Attribute(name = "mode")
    val mode: String = "",
    @field:Attribute(name = "reservationStart")
    val reservationStart: Long? = null,
    @field:Attribute(name = "passengers")
    val passengers: Int = 0,
    @field:Attribute(name = "station")
    val station: ToOneRelationship<Resource> = ToOneRelationship(),
    @field:Attribute(name = "destinationStation")
    val destinationStation: ToOneRelationship<Resource> = ToOneRelationship()
) : Resource()
