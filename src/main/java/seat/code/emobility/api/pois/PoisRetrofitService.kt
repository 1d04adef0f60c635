/*
 * Declares the single Retrofit GET that fetches every point of interest as one list.
 */
package seat.code.emobility.api.pois

import retrofit2.Call
import retrofit2.http.GET
import seat.code.emobility.api.pois.model.PoiApiModel

internal interface PoisRetrofitService {
    @GET("/api/pois")
    fun getPois(): Call<List<PoiApiModel>>
}
