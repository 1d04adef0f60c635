package seat.code.emobility.api.pois

import seat.code.emobility.api.pois.model.PoiApiModel

interface PoisApi {
    /**
     * The POIs of the service the call is made for (the selected one). Throws ParseError or another
     * CodedException.
     */
    fun getPois(): List<PoiApiModel>
}
