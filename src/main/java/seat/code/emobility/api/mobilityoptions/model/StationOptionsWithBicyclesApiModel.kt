/*
 * Flat view of a station with only its bicycles, built by mapToStationWithBicycles.
 */
package seat.code.emobility.api.mobilityoptions.model

import seat.code.emobility.api.vehicle.model.VehicleApiModel

data class StationOptionsWithBicyclesApiModel(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val bicycles: List<VehicleApiModel>,
)
