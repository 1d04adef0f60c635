/*
 * Retrofit contract that posts the refresh command to the auth commands path and reads the same
 * model back.
 */
package seat.code.emobility.api.auth

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import seat.code.emobility.api.auth.model.RefreshTokenApiModel

internal interface SSOAuthRetrofitService {
    @POST("/api/auth/commands")
    fun refreshToken(@Body command: RefreshTokenApiModel): Call<RefreshTokenApiModel>
}
