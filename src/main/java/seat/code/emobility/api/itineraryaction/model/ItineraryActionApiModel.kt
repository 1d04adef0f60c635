/*
 * Describes a timed pick-up or drop-off, read as a JSON:API resource of type itinerary-action.
 */
package seat.code.emobility.api.itineraryaction.model

import jsonapi.Resource
import jsonapi.ResourceType
import com.squareup.moshi.Json
import java.util.Date

@ResourceType(type = "itinerary-action")
data class ItineraryActionApiModel(
    @field:Json(name = "expectedTimeOfArrival") val expectedTimeOfArrival: Date = Date(),
    @field:Json(name = "type") val type: Type = Type.UNKNOWN
) : Resource() {

    /**
     * UNKNOWN is the constructor default for type.
     */
    enum class Type {
        PICK_UP,
        DROP_OFF,
        UNKNOWN
    }
}
