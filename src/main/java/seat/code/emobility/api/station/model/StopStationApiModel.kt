/*
 * Holds a stop station's name and coordinates from a "stop-stations" resource, defaulting to empty
 * text and zero.
 */
package seat.code.emobility.api.station.model

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type

@Type(type = "stop-stations")
class StopStationApiModel(
    @field:Json(name = "name") val name: String = "",
    @field:Json(name = "latitude") val latitude: Double = 0.0,
    @field:Json(name = "longitude") val longitude: Double = 0.0,
) : Resource()
