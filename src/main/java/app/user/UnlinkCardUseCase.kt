package app.user

import app.card.domain.UnlinkCardError
import app.cardlink.CardLinkRepository
import result.Result

class UnlinkCardUseCase(
    private val userRepository: CardLinkRepository
) {
    fun unlinkCard(): Result<UnlinkCardError, Unit> = userRepository.unlinkCard()
}
