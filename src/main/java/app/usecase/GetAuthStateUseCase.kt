package app.usecase

import app.repository.SessionRepository2

class GetAuthStateUseCase(
    private val sessionRepository: SessionRepository2,
)
