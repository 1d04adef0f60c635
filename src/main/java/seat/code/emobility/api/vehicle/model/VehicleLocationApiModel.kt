/*
 * A plain latitude and longitude pair; both values must be given.
 */
package seat.code.emobility.api.vehicle.model

data class VehicleLocationApiModel(
    val latitude: Double,
    val longitude: Double,
)
