/*
 * Resets the MainStateResettable repository and passes along the caller's BookingStep as the
 * reason.
 */
package app.auth.persistence

import app.auth.request.BookingStep
import app.state.MainStateResettable

class ResetAppDataUseCase(private val repository: MainStateResettable) {
    fun resetAppData(resetReason: BookingStep) {
        repository.reset(resetReason)
    }
}
