package app.datasource

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import seat.code.emobility.api.JsonType
import seat.code.emobility.api.auth.model.RefreshTokenApiModel

/**
 * The backend calls of the session and of the user's services.
 */
internal interface AuthRetrofitService {
    @POST("/api/auth/commands")
    fun signIn(@Body command: SignInApiModel): Call<SignInApiModel>

    @POST("/api/auth/commands")
    fun refreshToken(@Body command: RefreshTokenApiModel): Call<RefreshTokenApiModel>

    @GET("/api/users/me")
    fun getUser(): Call<UserApiModel>

    @GET("/api/users/me/services")
    fun getUserServices(): Call<List<UserServiceApiModel>>

    @GET("/api/services/{id}")
    fun getUserService(@Path("id") id: String): Call<UserServiceApiModel>
}

/**
 * The sign-in command: sent with the email and password, answered with the user's id and tokens.
 */
@Type(type = JsonType.SIGN_IN)
internal class SignInApiModel(
    @field:Json(name = "email")
    val email: String? = null,
    @field:Json(name = "password")
    val password: String? = null,
    @field:Json(name = "accessToken")
    val accessToken: String? = null,
    @field:Json(name = "refreshToken")
    val refreshToken: String? = null,
    @field:Json(name = "userId")
    val userId: String? = null,
) : Resource()

@Type(type = JsonType.USERS)
internal class UserApiModel(
    @field:Json(name = "email")
    val email: String? = null,
    @field:Json(name = "privacyPolicyAccepted")
    val privacyPolicyAccepted: Boolean? = null,
) : Resource()

/**
 * A service of the user; its "type" attribute is REALTIME or SCHEDULED.
 */
@Type(type = JsonType.SERVICE)
internal class UserServiceApiModel(
    @field:Json(name = "name")
    val name: String? = null,
    @field:Json(name = "type")
    val bookingType: String? = null,
) : Resource()
