package seat.code.emobility.api.booking.model

import cm.ResourceType
import cm.Resource
import cm.ToManyRelationship
import cm.ToOneRelationship
import eh.Attribute

/**
 * Every attribute is nullable with a null default, so callers fill only what their booking mode
 * needs. The property passesIds maps to the wire name "passIds", so renaming the property leaves
 * the payload unchanged.
 */
@ResourceType(type = "bookings")
data class CreateBookingApiModel(
    @field:Attribute(name = "mode")
    val mode: String? = null,
    @field:Attribute(name = "reservationStart")
    val reservationStart: Long? = null,
    @field:Attribute(name = "reservationEnd")
    val reservationEnd: Long? = null,
    @field:Attribute(name = "destination")
    val destination: String? = null,
    @field:Attribute(name = "reason")
    val reason: String? = null,
    @field:Attribute(name = "visitedPartner")
    val visitedPartner: String? = null,
    @field:Attribute(name = "passengers")
    val passengers: Int? = null,
    @field:Attribute(name = "destinationStation")
    val destinationStation: ToOneRelationship<Resource>? = null,
    @field:Attribute(name = "station")
    val station: ToOneRelationship<Resource>? = null,
    @field:Attribute(name = "vehicle")
    val vehicle: ToOneRelationship<Resource>? = null,
    @field:Attribute(name = "passIds")
    val passesIds: ToManyRelationship<Resource>? = null,
    @field:Attribute(name = "vehicleFilter")
    val vehicleFilter: List<VehicleFilterApiModel>? = null
) : Resource()
