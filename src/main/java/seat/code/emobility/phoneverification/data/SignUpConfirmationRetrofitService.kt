/*
 * Both commands are posted to the same endpoint, and the resource type of the body tells them
 * apart. Each call expects a resource of its own command type in return.
 */
package seat.code.emobility.phoneverification.data

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import seat.code.emobility.api.JsonType

/**
 * The sign-up confirmation commands: send the SMS code again, and confirm the code typed.
 */
internal interface SignUpConfirmationRetrofitService {
    @POST("/api/auth/commands")
    fun resendSignUpCode(@Body command: ResendSignUpCodeApiModel): Call<ResendSignUpCodeApiModel>

    @POST("/api/auth/commands")
    fun confirmSignUp(@Body command: ConfirmSignUpApiModel): Call<ConfirmSignUpApiModel>
}

/**
 * Carries only the email, with nothing else added for the resend.
 */
@Type(type = JsonType.SIGN_UP_CONFIRMATION_CODE)
internal class ResendSignUpCodeApiModel(
    @field:Json(name = "email")
    val email: String? = null,
) : Resource()

/**
 * Sends the email and the typed code together in one resource.
 */
@Type(type = JsonType.SIGN_UP_CONFIRMATION)
internal class ConfirmSignUpApiModel(
    @field:Json(name = "email")
    val email: String? = null,
    @field:Json(name = "code")
    val code: String? = null,
) : Resource()
