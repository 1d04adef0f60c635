/*
 * Maps the engine type strings used in JSON to constants, with NO_ENGINE using a hyphenated name.
 */
package seat.code.emobility.api.mobilityoptions.model

import com.squareup.moshi.Json

enum class VehicleOptionsEngineTypeApiModel {
    @Json(name = "Electric")
    ELECTRIC,
    @Json(name = "Combustion")
    COMBUSTION,
    @Json(name = "Hybrid")
    HYBRID,
    @Json(name = "no-engine")
    NO_ENGINE
}
