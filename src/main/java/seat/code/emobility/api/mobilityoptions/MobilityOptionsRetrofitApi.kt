/*
 * Fetches mobility options through the Retrofit service and turns each outcome into a model or a
 * CodedException. Every method runs its call synchronously, treats a missing body as not-found,
 * and converts I/O failures to the code "500". JSON mismatches are reported and then rethrown as
 * unprocessable-entity with the parser message. Most results then pass through a mapper into a
 * narrower model.
 */
package seat.code.emobility.api.mobilityoptions

import com.squareup.moshi.JsonDataException
import java.io.IOException
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.api.exceptionReporter
import seat.code.emobility.api.mobilityoptions.mapper.mapToStationWithBicycles
import seat.code.emobility.api.mobilityoptions.mapper.mapToStationWithVehicles
import seat.code.emobility.api.mobilityoptions.mapper.mapToSupportedMobilityOptions
import seat.code.emobility.api.mobilityoptions.mapper.mapToVehicleOptionsWithCar
import seat.code.emobility.api.mobilityoptions.mapper.mapToVehicleOptionsWithMotorcycle
import seat.code.emobility.api.mobilityoptions.model.MobilityOptionsSupportedApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsWithBicyclesApiModel
import seat.code.emobility.api.mobilityoptions.model.StationOptionsWithVehiclesApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsWithCarApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsWithMotorcycleApiModel
import seat.code.emobility.api.reportException
import app.errors.CodedException

/**
 * Each method blocks the calling thread for the whole request, because execute() runs the call in
 * place.
 */
internal class MobilityOptionsRetrofitApi(private val service: MobilityOptionsRetrofitService) :
    MobilityOptionsApi {

    /**
     * The mapper runs outside the try, so an exception it throws is not converted into a
     * CodedException.
     */
    override fun getByIdWithCar(id: String): VehicleOptionsWithCarApiModel? = (try {
        // body() is null for a response without content, which becomes not-found (001).
        service.getByIdWithVehicle(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: IOException) {
        // Network failures carry no message and are not reported, unlike the JSON branch below.
        throw CodedException("500")
    } catch (e: JsonDataException) {
        // Report first, since the thrown CodedException keeps only the message text of e, or an
        // empty string when it has none.
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }).mapToVehicleOptionsWithCar()

    /**
     * Sends the same include=vehicle request as getByIdWithCar; only the mapper differs.
     */
    override fun getByIdWithMotorcycle(id: String): VehicleOptionsWithMotorcycleApiModel? = (try {
        // In Retrofit, body() is also null for non-2xx responses, so server-side errors end up as
        // not-found here as well.
        service.getByIdWithVehicle(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: IOException) {
        throw CodedException("500")
    } catch (e: JsonDataException) {
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }).mapToVehicleOptionsWithMotorcycle()

    /**
     * Returns the service model unmapped; the result is never null, because a null body throws.
     */
    override fun getByIdWithVehicle(id: String): VehicleOptionsApiModel? = try {
        service.getByIdWithVehicle(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: IOException) {
        throw CodedException("500")
    } catch (e: JsonDataException) {
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }

    /**
     * An empty list is a non-null body, so it is mapped rather than raising not-found.
     */
    override fun getMobilityOptions(): List<MobilityOptionsSupportedApiModel?> = (try {
        service.getMobilityOptions().execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: IOException) {
        throw CodedException("500")
    } catch (e: JsonDataException) {
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }).mapToSupportedMobilityOptions()

    /**
     * Here the mapper runs inside the try, so an IOException or JsonDataException raised while
     * mapping is converted too.
     */
    override fun getStationOptionsById(id: String): StationOptionsWithVehiclesApiModel? = try {
        (service.getStationOptionsById(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)).mapToStationWithVehicles()
    } catch (e: IOException) {
        throw CodedException("500")
    } catch (e: JsonDataException) {
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }

    /**
     * Sends the same request as getStationOptionsById, so one station payload can be read as
     * either vehicles or bicycles.
     */
    override fun getStationOptionsWithBicyclesById(id: String): StationOptionsWithBicyclesApiModel? = try {
        (service.getStationOptionsById(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)).mapToStationWithBicycles()
    } catch (e: IOException) {
        throw CodedException("500")
    } catch (e: JsonDataException) {
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }

    /**
     * Only this method uses the include=tariff request.
     */
    override fun getVehicleOptionsByIdWithTariff(id: String): VehicleOptionsApiModel? = try {
        service.getByIdWithTariff(id).execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: IOException) {
        throw CodedException("500")
    } catch (e: JsonDataException) {
        reportException(e, exceptionReporter)
        throw CodedException(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }
}
