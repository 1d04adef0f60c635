/*
 * Holds one tariff from a "tariffs" resource, using the fee and rate classes nested in
 * BaseTariffApiModel; each field defaults to null.
 */
package seat.code.emobility.api.tariff.model

import com.squareup.moshi.Json
import jsonapi.Type

@Type(type = "tariffs")
class TariffsApiModel(
    @field:Json(name = "name") val name: String? = null,
    @field:Json(name = "fees") val fees: List<FeeApiModel>? = null,
    @field:Json(name = "rates") val rates: List<RateApiModel>? = null,
    @field:Json(name = "currency") val currency: String? = null,
) : BaseTariffApiModel()
