/*
 * Keeps the AuthRepository it is given and declares nothing else.
 */
package app.usecase

import app.repository.AuthRepository

class RefreshTokenUseCase(
    private val authRepository: AuthRepository,
)
