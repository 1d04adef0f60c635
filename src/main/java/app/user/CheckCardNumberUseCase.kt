/*
 * Checks a card number by calling the card link repository's linkCard and returning its result
 * unchanged.
 */
package app.user

import app.card.domain.CardLinkError
import app.cardlink.CardLinkRepository
import result.Result

class CheckCardNumberUseCase(
    private val cardLinkRepository: CardLinkRepository
) {
    fun checkCardNumber(cardNumber: String): Result<CardLinkError, Unit> = cardLinkRepository.linkCard(cardNumber)
}
