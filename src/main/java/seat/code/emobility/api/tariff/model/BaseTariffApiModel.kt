package seat.code.emobility.api.tariff.model

import jsonapi.Resource

/**
 * What every tariff has: its fees and its rates.
 */
open class BaseTariffApiModel : Resource() {

    data class FeeApiModel(val name: String = "", val amount: Double = 0.0)

    data class RateApiModel(val name: String = "", val amount: Double = 0.0, val unit: String = "")
}
