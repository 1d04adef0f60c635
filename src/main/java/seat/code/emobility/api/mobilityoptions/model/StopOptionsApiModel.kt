/*
 * JSON:API resource of type stop-options, with a name that defaults to empty and an optional
 * relationship to the stop's station resource.
 */
package seat.code.emobility.api.mobilityoptions.model

import jsonapi.Relationship
import jsonapi.Type

import com.squareup.moshi.Json

import seat.code.emobility.api.station.model.StopStationApiModel

@Type(type = "stop-options")
class StopOptionsApiModel(@field:Json(name = "name") val name: String = "",
                          @field:Json(name = "stopStation") val stop: Relationship<StopStationApiModel>? = null) : MobilityOptionsApiModel()
