package seat.code.emobility.api.mobilityoptions.model

import json.Attribute

/**
 * Each Attribute name is the serialized value, for example "no-engine" for NO_ENGINE.
 */
enum class VehicleOptionsEngineTypeApiModel {
    @Attribute(name = "Electric")
    ELECTRIC,
    @Attribute(name = "Combustion")
    COMBUSTION,
    @Attribute(name = "Hybrid")
    HYBRID,
    @Attribute(name = "no-engine")
    NO_ENGINE
}
