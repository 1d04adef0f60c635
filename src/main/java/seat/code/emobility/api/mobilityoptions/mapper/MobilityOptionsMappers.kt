/*
 * Turns JSON:API option resources into flat models, resolving relationships by hand. A station
 * option holds only ids, so its station and vehicles are looked up in the document's included
 * resources. Vehicle options are narrowed by vehicle type. The supported-options list keeps one
 * entry per resource, so unsupported kinds leave null gaps at their positions.
 */
package seat.code.emobility.api.mobilityoptions.mapper

import jsonapi.Resource
import seat.code.emobility.api.mobilityoptions.model.MobilityOptionsSupportedApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsWithBicyclesApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsWithVehiclesApiModel
import seat.code.emobility.api.mobilityoptions.model.StopOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsWithCarApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsWithMotorcycleApiModel
import seat.code.emobility.api.station.model.StationApiModel
import seat.code.emobility.api.vehicle.model.VehicleApiModel
import seat.code.emobility.api.vehicle.model.VehicleTypeApiModel

/**
 * Null when the option's vehicle is not a car.
 */
fun VehicleOptionsApiModel.mapToVehicleOptionsWithCar(): VehicleOptionsWithCarApiModel? =
    if (getVehicleType() != VehicleTypeApiModel.CARS) null
    else VehicleOptionsWithCarApiModel(id, getVehicleId(), getEnergyGauge(), engineType, activePrice, pausePrice, currency)

/**
 * Null when the option's vehicle is not a motorcycle.
 */
fun VehicleOptionsApiModel.mapToVehicleOptionsWithMotorcycle(): VehicleOptionsWithMotorcycleApiModel? =
    if (getVehicleType() != VehicleTypeApiModel.MOTORCYCLES) null
    else VehicleOptionsWithMotorcycleApiModel(
        id, getVehicleId(), getEnergyGauge(), engineType, getEngineAssistantLevel(), activePrice, pausePrice, currency
    )

/**
 * Copies the referenced station's fields and attaches the vehicles behind the options listed at
 * it.
 */
fun StationOptionsApiModel.mapToStationWithVehicles(): StationOptionsWithVehiclesApiModel? {
    // Null when the station is not included. The whole mapping then fails rather than giving a
    // result without a station.
    val station = includedStation() ?: return null
    // The vehicle list can be shorter than options, because includedVehicles drops any option
    // whose vehicle option or vehicle is not included.
    return StationOptionsWithVehiclesApiModel(
        id, station.stationType, station.latitude, station.longitude, station.capacity, station.occupancy,
        station.name, station.imageUrl, station.address, station.additionalDetails, includedVehicles()
    )
}

/**
 * Same station lookup, but keeps fewer station fields and only bicycles.
 */
fun StationOptionsApiModel.mapToStationWithBicycles(): StationOptionsWithBicyclesApiModel? {
    val station = includedStation() ?: return null
    // Compares the vehicle's type string with the enum name lower-cased, so BICYCLES becomes
    // "bicycles". Any other casing or spelling is filtered out.
    val bicycles = includedVehicles().filter { it.type == VehicleTypeApiModel.BICYCLES.name.lowercase() }
    return StationOptionsWithBicyclesApiModel(id, station.name, station.latitude, station.longitude, bicycles)
}

/**
 * Options of another kind map to null.
 */
fun List<Resource>.mapToSupportedMobilityOptions(): List<MobilityOptionsSupportedApiModel?> = map {
    // A vehicle option carries its vehicle type; station and stop options get null there. The
    // output matches the input index for index.
    when (it) {
        is VehicleOptionsApiModel -> MobilityOptionsSupportedApiModel(it.id, it.type, it.getVehicleType())
        is StationOptionsApiModel, is StopOptionsApiModel -> MobilityOptionsSupportedApiModel(it.id, it.type, null)
        else -> null
    }
}

/**
 * Linear scan of included: returns the first StationApiModel whose id equals the station
 * relationship's id, or null when none matches.
 */
private fun StationOptionsApiModel.includedStation(): StationApiModel? =
    document.included.firstOrNull { it is StationApiModel && it.id == station?.data?.id } as StationApiModel?

// The vehicles of the options listed at this station, each found by the id its option links to
private fun StationOptionsApiModel.includedVehicles(): List<VehicleApiModel> =
    options?.data.orEmpty().mapNotNull { option ->
        val vehicleOption = document.included.firstOrNull { it is VehicleOptionsApiModel && it.id == option.id } as VehicleOptionsApiModel?
        val vehicleId = vehicleOption?.vehicleResource?.data?.id
        // Second hop: the vehicle option's vehicle id picks the vehicle. If either hop finds
        // nothing, mapNotNull drops the option. Each option scans included twice.
        document.included.firstOrNull { it is VehicleApiModel && it.id == vehicleId } as VehicleApiModel?
    }
