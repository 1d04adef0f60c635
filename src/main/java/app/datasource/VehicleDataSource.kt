package app.datasource

import app.auth.request.OnboardingVehicle
import arrow.core.Either
import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends a command for an onboarding vehicle; Left when it fails.
 */
interface VehicleDataSource {
    fun sendVehicleCommand(vehicle: OnboardingVehicle): Either<Unit, Unit>
}

/**
 * Asks the backend for access to the vehicle of this type and model that the user has booked.
 */
class VehicleDataSourceImpl(retrofit: Retrofit) : VehicleDataSource {

    private val service = retrofit.create(VehicleRetrofitService::class.java)

    override fun sendVehicleCommand(vehicle: OnboardingVehicle): Either<Unit, Unit> =
        Either.catch {
            val command = VehicleAccessCommandApiModel(vehicleResourceTypes[vehicle.vehicleType], vehicle.model)
            check(service.sendCommand(command).execute().isSuccessful)
        }.mapLeft { }
}

internal interface VehicleRetrofitService {
    @POST("/api/vehicles/commands")
    fun sendCommand(@Body command: VehicleAccessCommandApiModel): Call<Unit>
}

@Type(type = "vehicle-access-commands")
internal class VehicleAccessCommandApiModel(
    @field:Json(name = "vehicleType")
    val vehicleType: String? = null,
    @field:Json(name = "model")
    val model: String? = null,
) : Resource()
