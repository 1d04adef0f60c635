package app.user

import app.card.domain.GetRfidCardScannedError
import app.cardlink.CardLinkRepository
import result.Result

class CheckRfidCardUseCase(
    private val userRepository: CardLinkRepository
) {
    /**
     * Pure delegation; the repository decides what counts as a scan error.
     */
    fun checkRfidCard(actionId: String): Result<GetRfidCardScannedError, String> = userRepository.checkRfidCardScanned(actionId)
}
