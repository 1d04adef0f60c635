/*
 * Keeps the PrivacyRepository it is given and declares nothing else.
 */
package app.usecase

import app.repository.PrivacyRepository

class AcceptPrivacyPolicyUseCase(
    private val privacyRepository: PrivacyRepository,
)
