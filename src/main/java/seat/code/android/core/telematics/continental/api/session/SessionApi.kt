/*
 * Retrofit contract for the session token request; its relative path resolves beneath the base
 * URL's own path, not the host root.
 */
package seat.code.android.core.telematics.continental.api.session

import com.solraria.kaas.library.internal.session.SessionRequestTokenJson
import com.solraria.kaas.library.internal.session.SessionResponseTokenJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SessionApi {
    @POST("session/token")
    fun requestToken(@Body request: SessionRequestTokenJson): Call<SessionResponseTokenJson>
}
