package seat.code.emobility.api.pois.model

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type

/**
 * A point of interest of a service: a place on the map with a picture, details and a link.
 */
@Type(type = "poi")
class PoiApiModel(
    @field:Json(name = "name") val name: String = "",
    @field:Json(name = "address") val address: String = "",
    @field:Json(name = "imageUrl") val imageUrl: String = "",
    @field:Json(name = "latitude") val latitude: Double = 0.0,
    @field:Json(name = "longitude") val longitude: Double = 0.0,
    @field:Json(name = "moreDetails") val moreDetails: String? = null,
    @field:Json(name = "url") val url: String? = null,
    @field:Json(name = "label") val label: String? = null,
) : Resource()
