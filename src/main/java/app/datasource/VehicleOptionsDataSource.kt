/*
 * Loads a Vehicle either for a mobility-option id or, by default, for the booking of the trip
 * stored offline. Both paths end in toVehicle, which finds the linked vehicle among the JSON:API
 * document's included resources. vehicleResourceTypes works in both directions: here it maps a
 * resource type back to a VehicleType, and VehicleDataSourceImpl uses it to map a VehicleType to a
 * request type.
 */
package app.datasource

import app.auth.request.EngineAssistantLevel
import app.auth.request.Vehicle
import app.auth.request.VehicleType
import app.errors.VehicleOptionsError
import app.session.OfflinePreferencesStore
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import jsonapi.Relationship
import seat.code.emobility.api.JsonType
import seat.code.emobility.api.booking.BookingApi
import seat.code.emobility.api.mobilityoptions.MobilityOptionsApi
import seat.code.emobility.api.vehicle.model.EngineAssistantLevelsApiModel
import seat.code.emobility.api.vehicle.model.VehicleApiModel
import seat.code.emobility.api.vehicle.motorcycle.model.MotorcycleApiModel

/**
 * The JSON:API resource type of each kind of vehicle.
 */
internal val vehicleResourceTypes = mapOf(
    VehicleType.MOTORCYCLE to JsonType.MOTORCYCLES,
    VehicleType.BICYCLE to JsonType.BICYCLES,
    VehicleType.CAR to JsonType.CARS,
    VehicleType.KICKSCOOTER to JsonType.KICKSCOOTERS,
)

interface VehicleOptionsDataSource {
    fun getVehicleOptions(vehicleOptionsId: String): Either<VehicleOptionsError, Vehicle>
    fun getDefaultVehicleOptions(): Either<VehicleOptionsError, Vehicle>
}

/**
 * Reads a mobility option with its vehicle from the API. During a trip the default vehicle is the
 * one of the stored trip's booking.
 */
class VehicleOptionsDataSourceImpl(
    private val api: MobilityOptionsApi,
    private val bookingApi: BookingApi,
    private val offlinePreferences: OfflinePreferencesStore,
) : VehicleOptionsDataSource {

    override fun getVehicleOptions(vehicleOptionsId: String): Either<VehicleOptionsError, Vehicle> =
        try {
            // A missing option, or an option with no linked vehicle, gives NotFound. Any thrown
            // error, from the API or from the mapping, gives Unknown.
            api.getByIdWithVehicle(vehicleOptionsId)?.let { it.vehicleResource.toVehicle(it.document.included, it.getEngineAssistantLevel()) }
                ?.right() ?: VehicleOptionsError.NotFound.left()
        } catch (e: Throwable) {
            VehicleOptionsError.Unknown.left()
        }

    override fun getDefaultVehicleOptions(): Either<VehicleOptionsError, Vehicle> {
        // Without a stored trip there is no booking to ask about, so this fails with NotFound
        // before any call. The default vehicle carries no engine assistant level.
        val trip = offlinePreferences.getMainStateTrip() ?: return VehicleOptionsError.NotFound.left()
        return try {
            val booking = bookingApi.getBookingWithVehicleStationCostAndFields(trip.bookingId)
            booking.vehicle.toVehicle(booking.document.included, null)?.right() ?: VehicleOptionsError.NotFound.left()
        } catch (e: Throwable) {
            VehicleOptionsError.Unknown.left()
        }
    }

    /**
     * The linked vehicle as the document includes it; the API carries no plate or provider, so
     * those are empty.
     */
    private fun Relationship<VehicleApiModel>?.toVehicle(included: List<Any>, level: EngineAssistantLevelsApiModel?): Vehicle? {
        val link = this?.data ?: return null
        // The link supplies the id and the type, and a type missing from vehicleResourceTypes
        // gives UNKNOWN. Model and VIN come from the matching included resource and stay empty if
        // it is not included; only a motorcycle resource supplies a VIN.
        val vehicle = included.firstOrNull { it is VehicleApiModel && it.id == link.id } as VehicleApiModel?
        return Vehicle(
            vehicleId = link.id,
            vehicleType = vehicleResourceTypes.entries.firstOrNull { it.value == link.type }?.key ?: VehicleType.UNKNOWN,
            model = vehicle?.model.orEmpty(),
            licensePlate = "",
            provider = "",
            vin = (vehicle as? MotorcycleApiModel)?.vin.orEmpty(),
            engineAssistantLevel = level?.let {
                // current is used as an index into EngineAssistantLevel's entries, so 0 gives the
                // first; an out-of-range value, e.g. -1, gives UNKNOWN.
                EngineAssistantLevel.values().getOrNull(it.current) ?: EngineAssistantLevel.UNKNOWN
            }
        )
    }
}
