package seat.code.emobility.api.mobilityoptions.model

import com.squareup.moshi.Json
import jsonapi.Relationship
import jsonapi.ToManyRelationship
import jsonapi.Type
import seat.code.emobility.api.station.model.StationApiModel

/**
 * A station and the vehicle options parked at it.
 */
@Type(type = "station-options")
class StationOptionsApiModel(
    @field:Json(name = "station") val station: Relationship<StationApiModel>? = null,
    @field:Json(name = "options") val options: ToManyRelationship<VehicleOptionsApiModel>? = null,
) : MobilityOptionsApiModel()
