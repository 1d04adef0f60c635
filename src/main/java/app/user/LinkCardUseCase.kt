package app.user

import app.account.GetUserIdUseCase
import app.cardmodel.CardLinkError
import app.cardmodel.LinkCardRequest
import app.cardmodel.LinkedCard
import app.cardlink.CardLinkRepository
import arrow.core.Either

class LinkCardUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val userRepository: CardLinkRepository,
) {
    fun linkCard(vin: String): Either<CardLinkError, LinkedCard> {
        // Any user id failure becomes CardLinkError.Unknown, and the original error is dropped.
        return when (val accountId = getUserIdUseCase.execute()) {
            is Either.Right -> Either.Right(accountId.value)
            is Either.Left -> Either.Left(CardLinkError.Unknown)
        }.run {
            // The repository is called only when a user id was found.
            when (this) {
                is Either.Left -> this
                is Either.Right -> userRepository.linkScanCard(LinkCardRequest(this.value, vin))
            }
        }
    }
}
