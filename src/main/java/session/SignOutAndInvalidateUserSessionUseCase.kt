package session

import app.usecase.LogoutUseCase

/**
 * Signs the user out and drops the session kept on this device, so the next start is signed out.
 */
class SignOutAndInvalidateUserSessionUseCase(
    private val logoutUseCase: LogoutUseCase,
) {
    suspend operator fun invoke() {
        logoutUseCase()
    }
}
