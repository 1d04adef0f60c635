/*
 * Unlinks the card through the card link repository, returning its result unchanged.
 */
package app.user

import app.card.domain.UnlinkCardError
import app.cardlink.CardLinkRepository
import result.Result

class UnlinkCardUseCase(
    private val cardLinkRepository: CardLinkRepository
) {
    fun unlinkCard(): Result<UnlinkCardError, Unit> = cardLinkRepository.unlinkCard()
}
