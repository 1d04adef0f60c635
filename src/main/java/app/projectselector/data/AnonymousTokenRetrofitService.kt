/*
 * Retrofit declaration of the command that trades a project code for a token.
 */
package app.projectselector.data

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AnonymousTokenRetrofitService {
    @POST("/api/auth/commands")
    fun getAnonymousToken(@Body command: AnonymousTokenApiModel): Call<AnonymousTokenApiModel>
}
