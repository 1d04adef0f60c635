package app.datasource

import app.auth.request.PaymentState
import app.auth.request.Poi
import logging.Logger
import result.Result
import result.failure
import result.success
import seat.code.emobility.api.pois.PoisApi

/**
 * The POIs of the selected service, from the backend.
 */
class PoiRemoteDataSource(private val api: PoisApi) {
    /**
     * A call on every read. A failed call is logged and comes back as PaymentState.Unpaid, the one
     * state the POI results fail with.
     */
    val pois: Result<PaymentState, List<Poi>>
        get() = try {
            success(api.getPois().map {
                Poi(it.id, it.name, it.address, it.imageUrl, it.latitude, it.longitude, it.moreDetails, it.url, it.label)
            })
        } catch (e: Throwable) {
            Logger.warn("POIs not loaded: $e")
            failure(PaymentState.Unpaid)
        }
}
