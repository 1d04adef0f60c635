package app.pairing.data

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import seat.code.emobility.api.JsonType

/**
 * The backend calls of motorcycle pairing. Both throw the app's errors (ClientError with the
 * backend's code, ServerError, IOException) as the HTTP stack raises them.
 */
class PairingDataSource(retrofit: Retrofit) {

    private val service = retrofit.create(PairingRetrofitService::class.java)

    /**
     * Asks the backend to send the owner a pairing code for the motorcycle with this VIN.
     */
    fun requestCode(vin: String) {
        service.requestCode(PairingCodeApiModel(vin = vin)).execute()
    }

    /**
     * Pairs the signed-in user with the motorcycle of this VIN, proven by the code sent for it.
     */
    fun pair(vin: String, code: String) {
        service.pair(PairOwnerApiModel(vin = vin, code = code)).execute()
    }
}

internal interface PairingRetrofitService {
    @POST("/api/motorcycle-confirmation-codes")
    fun requestCode(@Body command: PairingCodeApiModel): Call<PairingCodeApiModel>

    @POST("/api/pair-owners-with-motorcycle")
    fun pair(@Body command: PairOwnerApiModel): Call<PairOwnerApiModel>
}

@Type(type = JsonType.MOTORCYCLE_REQUEST_PAIRING_CODE)
internal class PairingCodeApiModel(
    @field:Json(name = "vin")
    val vin: String? = null,
) : Resource()

@Type(type = JsonType.MOTORCYCLE_REQUEST_PAIRING_CODE_VERIFICATION)
internal class PairOwnerApiModel(
    @field:Json(name = "vin")
    val vin: String? = null,
    @field:Json(name = "code")
    val code: String? = null,
) : Resource()
