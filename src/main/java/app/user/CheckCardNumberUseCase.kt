package app.user

import app.cardmodel.CardLinkError
import app.cardlink.CardLinkRepository
import arrow.core.Either

class CheckCardNumberUseCase(
    private val userRepository: CardLinkRepository
) {
    /**
     * The card number goes to linkCard, not to a separate check call.
     */
    fun checkCardNumber(cardNumber: String): Either<CardLinkError, Unit> = userRepository.linkCard(cardNumber)
}
