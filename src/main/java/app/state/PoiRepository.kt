/*
 * Declares point-of-interest access: a fetched list, selection by id, clearing, and observing one
 * nullable Poi.
 */
package app.state

import app.auth.request.PaymentState
import app.auth.request.Poi
import kotlinx.coroutines.flow.StateFlow
import result.Result

interface PoiRepository {

    val pois: Result<PaymentState, List<Poi>>

    fun selectPoi(poiId: String)

    fun clearPois()

    fun observePois(): StateFlow<Poi?>
}
