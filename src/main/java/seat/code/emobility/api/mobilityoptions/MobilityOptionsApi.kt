/*
 * Contract for reading mobility options: by id, as a view narrowed to one vehicle kind, as a
 * station with its vehicles or bicycles, or as the list of supported options.
 */
package seat.code.emobility.api.mobilityoptions

import seat.code.emobility.api.mobilityoptions.model.MobilityOptionsSupportedApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsWithBicyclesApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsWithVehiclesApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsWithCarApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsWithMotorcycleApiModel

/**
 * getMobilityOptions may hold null entries, matching mapToSupportedMobilityOptions, which keeps
 * one entry per resource and nulls the unsupported ones.
 */
interface MobilityOptionsApi {
    /**
     * Nullable because mapToVehicleOptionsWithCar yields null when the option's vehicle is not a
     * car.
     */
    fun getByIdWithCar(id: String): VehicleOptionsWithCarApiModel?
    fun getByIdWithMotorcycle(id: String): VehicleOptionsWithMotorcycleApiModel?
    fun getByIdWithVehicle(id: String): VehicleOptionsApiModel?
    fun getMobilityOptions(): List<MobilityOptionsSupportedApiModel?>
    /**
     * The station mappers give null when the referenced station is not among the document's
     * included resources.
     */
    fun getStationOptionsById(id: String): StationOptionsWithVehiclesApiModel?
    fun getStationOptionsWithBicyclesById(id: String): StationOptionsWithBicyclesApiModel?
    fun getVehicleOptionsByIdWithTariff(id: String): VehicleOptionsApiModel?
}
