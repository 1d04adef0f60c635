/*
 * Returns the PoiRepository's pois property unchanged, with failures typed as PaymentState.
 */
package app.auth.persistence

import app.auth.request.PaymentState
import app.auth.request.Poi
import app.state.PoiRepository
import result.Result

class GetPoisUseCase(
    private val repository: PoiRepository
) {
    fun getPois(): Result<PaymentState, List<Poi>> = repository.pois
}
