package app.user

import app.cardmodel.RfidScanError
import app.cardlink.CardLinkRepository
import arrow.core.Either

class CheckRfidCardUseCase(
    private val userRepository: CardLinkRepository
) {
    /**
     * Pure delegation; the repository decides what counts as a scan error.
     */
    fun checkRfidCard(actionId: String): Either<RfidScanError, Unit> = userRepository.checkRfidCardScanned(actionId)
}
