/*
 * Declares the GET that returns the signed-in user's own motorcycle as a single resource.
 */
package seat.code.emobility.api.vehicle.motorcycle

import retrofit2.Call
import retrofit2.http.GET
import seat.code.emobility.api.vehicle.motorcycle.model.MotorcycleApiModel

internal interface MotorcyclesRetrofitService {
    @GET("/api/motorcycles/mine")
    fun getMine(): Call<MotorcycleApiModel>
}
