package seat.code.emobility.api.vehicle.model

/**
 * The JSON:API vehicle types, upper-cased.
 */
enum class VehicleTypeApiModel {
    BICYCLES,
    KICKSCOOTERS,
    CARS,
    MOTORCYCLES,
    VEHICLES
}
