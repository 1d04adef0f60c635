package app.usecase

import app.repository.SessionRepository2

class ClearSessionUseCase(
    private val sessionRepository: SessionRepository2,
)
