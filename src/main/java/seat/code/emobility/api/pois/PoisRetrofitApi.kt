/*
 * Executes the POI call on the caller's thread. A body Moshi can't bind becomes ParseError with
 * the unprocessable-entity code, and a null body gives an empty list.
 */
package seat.code.emobility.api.pois

import app.errors.ParseError
import com.squareup.moshi.JsonDataException
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.api.pois.model.PoiApiModel

internal class PoisRetrofitApi(private val service: PoisRetrofitService) : PoisApi {
    override fun getPois(): List<PoiApiModel> = try {
        service.getPois().execute().body().orEmpty()
    } catch (e: JsonDataException) {
        throw ParseError(ErrorCodes.UNPROCESSABLE_ENTITY, e.message.orEmpty())
    }
}
