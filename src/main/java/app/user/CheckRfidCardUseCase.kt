/*
 * Passes an action id to the repository's RFID scan check and returns its result unchanged.
 */
package app.user

import app.card.domain.GetRfidCardScannedError
import app.cardlink.CardLinkRepository
import result.Result

class CheckRfidCardUseCase(
    private val cardLinkRepository: CardLinkRepository
) {
    fun checkRfidCard(actionId: String): Result<GetRfidCardScannedError, String> = cardLinkRepository.checkRfidCardScanned(actionId)
}
