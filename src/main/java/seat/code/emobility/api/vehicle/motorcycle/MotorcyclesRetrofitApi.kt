/*
 * Fetches the user's motorcycle with a blocking Retrofit call and turns the failures it handles
 * into the app's coded errors.
 */
package seat.code.emobility.api.vehicle.motorcycle

import app.errors.CodedException
import app.errors.ParseError
import com.squareup.moshi.JsonDataException
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.api.vehicle.motorcycle.model.MotorcycleApiModel

internal class MotorcyclesRetrofitApi(private val service: MotorcyclesRetrofitService) : MotorcyclesApi {
    override fun getMine(): MotorcycleApiModel = try {
        // A null body, as Retrofit returns for an unsuccessful response, becomes ENTITY_NOT_FOUND.
        service.getMine().execute().body() ?: throw CodedException(ErrorCodes.ENTITY_NOT_FOUND)
    } catch (e: JsonDataException) {
        // Malformed JSON becomes a ParseError carrying Moshi's message.
        throw ParseError(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }
}
