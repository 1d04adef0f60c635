/*
 * Re-reads the POI list each time the selected user service stream emits, so that every emission
 * yields the repository's current POIs as a Result.
 */
package app.auth.persistence

import app.auth.request.PaymentState
import app.auth.request.Poi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import result.Result
import app.usecase.SelectedUserServiceStreamUseCase

class GetPoisByServiceStreamUseCase(
    private val userServiceStreamUseCase: SelectedUserServiceStreamUseCase,
    private val getPoisUseCase: GetPoisUseCase
) {
    fun execute(): Flow<Result<PaymentState, List<Poi>>> {
        // The emitted service value is ignored and only triggers a fresh getPois call.
        return userServiceStreamUseCase().map {
            getPoisUseCase.getPois()
        }
    }
}
