/*
 * Describes the JSON:API request body for creating a booking as a "bookings" resource. Every
 * attribute and relationship is nullable and defaults to null, so a caller sets only the values
 * that a given booking needs.
 */
package seat.code.emobility.api.booking.model

import jsonapi.ResourceType
import jsonapi.Resource
import jsonapi.ToManyRelationship
import jsonapi.ToOneRelationship
import com.squareup.moshi.Json

/**
 * The station, destinationStation and vehicle fields are to-one links, and passesIds is a to-many
 * link. passesIds is written under the JSON key passIds, not under its Kotlin name. vehicleFilter
 * is a plain list of nested objects rather than a relationship.
 */
@ResourceType(type = "bookings")
data class CreateBookingApiModel(
    @field:Json(name = "mode")
    val mode: String? = null,
    @field:Json(name = "reservationStart")
    val reservationStart: Long? = null,
    @field:Json(name = "reservationEnd")
    val reservationEnd: Long? = null,
    @field:Json(name = "destination")
    val destination: String? = null,
    @field:Json(name = "reason")
    val reason: String? = null,
    @field:Json(name = "visitedPartner")
    val visitedPartner: String? = null,
    @field:Json(name = "passengers")
    val passengers: Int? = null,
    @field:Json(name = "destinationStation")
    val destinationStation: ToOneRelationship<Resource>? = null,
    @field:Json(name = "station")
    val station: ToOneRelationship<Resource>? = null,
    @field:Json(name = "vehicle")
    val vehicle: ToOneRelationship<Resource>? = null,
    @field:Json(name = "passIds")
    val passesIds: ToManyRelationship<Resource>? = null,
    @field:Json(name = "vehicleFilter")
    val vehicleFilter: List<VehicleFilterApiModel>? = null
) : Resource()
