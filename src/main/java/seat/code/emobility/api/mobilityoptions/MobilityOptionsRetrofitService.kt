/*
 * Declares the Retrofit GET calls for mobility options, each returning a Call for the caller to
 * execute. The include queries ask for related resources in the same JSON:API document.
 */
package seat.code.emobility.api.mobilityoptions

import jsonapi.Resource
import retrofit2.Call
import seat.code.emobility.api.mobilityoptions.model.StationOptionsApiModel
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsApiModel
import retrofit2.http.GET
import retrofit2.http.Path

internal interface MobilityOptionsRetrofitService {

    /**
     * The leading slash makes Retrofit resolve the path from the host of the base URL and drop any
     * path the base URL has.
     */
    @GET("/api/mobility-options/{id}?include=station,options.vehicle")
    fun getStationOptionsById(@Path("id") id: String): Call<StationOptionsApiModel>

    @GET("/api/mobility-options/{id}?include=vehicle")
    fun getByIdWithVehicle(@Path("id") id: String): Call<VehicleOptionsApiModel>

    @GET("/api/mobility-options/{id}?include=tariff")
    fun getByIdWithTariff(@Path("id") id: String): Call<VehicleOptionsApiModel>

    @GET("/api/mobility-options")
    fun getMobilityOptions(): Call<List<Resource>>
}
