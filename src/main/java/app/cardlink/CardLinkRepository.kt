/*
 * Declares the card-linking operations: link a card from a scan request, link by card number,
 * check an RFID scan for an action id, and unlink, each returning a typed error or a value.
 */
package app.cardlink

import app.card.domain.CardLinkError
import app.card.domain.GetRfidCardScannedError
import app.card.domain.UnlinkCardError
import app.cardmodel.LinkCardRequest
import app.cardmodel.LinkedCard
import result.Result

interface CardLinkRepository {
    fun linkScanCard(linkScanCardModel: LinkCardRequest): Result<CardLinkError, LinkedCard>
    fun linkCard(cardNumber: String): Result<CardLinkError, Unit>
    fun checkRfidCardScanned(actionId: String): Result<GetRfidCardScannedError, String>
    fun unlinkCard(): Result<UnlinkCardError, Unit>
}
