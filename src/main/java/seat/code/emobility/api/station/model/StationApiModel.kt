/*
 * Holds one station read from a "station" resource: its location, the vehicle kind it serves, its
 * capacity and occupancy, and a name, image and address. Every attribute has a constructor
 * default.
 */
package seat.code.emobility.api.station.model

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type

@Type(type = "station")
class StationApiModel(
    @field:Json(name = "stationType") val stationType: StationType = StationType.UNKNOWN,
    @field:Json(name = "latitude") val latitude: Double = 0.0,
    @field:Json(name = "longitude") val longitude: Double = 0.0,
    @field:Json(name = "capacity") val capacity: Int = 0,
    @field:Json(name = "occupancy") val occupancy: Int = 0,
    @field:Json(name = "name") val name: String = "",
    @field:Json(name = "imageUrl") val imageUrl: String = "",
    @field:Json(name = "address") val address: String = "",
    @field:Json(name = "additionalDetails") val additionalDetails: String? = null,
) : Resource() {

    /**
     * UNKNOWN has no JSON name of its own and is the default value of stationType.
     */
    enum class StationType {
        @Json(name = "bicycle") BICYCLE,
        @Json(name = "car") CAR,
        @Json(name = "kickscooter") KICKSCOOTER,
        @Json(name = "motorcycle") MOTORCYCLE,
        UNKNOWN
    }
}
