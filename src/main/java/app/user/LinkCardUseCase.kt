/*
 * Links a scanned card to the current user: resolves the user id, then sends it with the VIN to
 * the card link repository.
 */
package app.user

import app.account.GetUserIdUseCase
import app.card.domain.CardLinkError
import app.cardmodel.LinkCardRequest
import app.cardmodel.LinkedCard
import app.cardlink.CardLinkRepository
import arrow.core.Either
import result.Result

class LinkCardUseCase(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val cardLinkRepository: CardLinkRepository,
) {
    fun linkCard(vin: String): Result<CardLinkError, LinkedCard> {
        // A failed id lookup becomes CardLinkError.Unknown, dropping its own error, and the
        // repository is never called.
        return when (val accountId = getUserIdUseCase.execute()) {
            is Either.Right -> Result.Success(accountId.value)
            is Either.Left -> Result.Failure(CardLinkError.Unknown)
        }.run {
            when (this) {
                is Result.Failure -> this
                is Result.Success -> cardLinkRepository.linkScanCard(LinkCardRequest(this.value, vin))
            }
        }
    }
}
