package seat.code.emobility.api.vehicle.model

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type

/**
 * A vehicle as a mobility option includes it.
 */
@Type(type = "vehicles")
open class VehicleApiModel(
    @field:Json(name = "engineAssistanceLevel")
    val engineAssistanceLevel: EngineAssistantLevelsApiModel? = null,
    @field:Json(name = "model")
    val model: String? = null,
) : Resource()
