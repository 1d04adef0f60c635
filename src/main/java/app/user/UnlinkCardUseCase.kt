package app.user

import app.cardmodel.UnlinkCardError
import app.cardlink.CardLinkRepository
import arrow.core.Either

class UnlinkCardUseCase(
    private val userRepository: CardLinkRepository
) {
    fun unlinkCard(): Either<UnlinkCardError, Unit> = userRepository.unlinkCard()
}
