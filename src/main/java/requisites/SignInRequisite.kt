package requisites

import app.model.SignedInState
import app.usecase.ObserveSessionUseCase

/**
 * What a route asks of the user before its screen opens: to be signed in.
 */
class SignInRequisite(
    private val observeSessionUseCase: ObserveSessionUseCase,
) {
    fun isMet(): Boolean = observeSessionUseCase().value == SignedInState.SignedIn
}
