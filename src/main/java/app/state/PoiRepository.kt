package app.state

import app.auth.request.PaymentState
import app.auth.request.Poi
import arrow.core.Either
import kotlinx.coroutines.flow.StateFlow

interface PoiRepository {

    /**
     * Although declared as a property, the Impl makes a remote call on every read.
     */
    val pois: Either<PaymentState, List<Poi>>

    fun removePoi(poiId: String)

    fun clearPois()

    fun observePois(): StateFlow<Poi>
}
