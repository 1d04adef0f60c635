package app.cardlink

import cardmodel.BaseFragment
import cardmodel.CheckRfidCardError
import cardmodel.LinkCardError
import cardmodel.LinkScanCardModel
import cardmodel.UnlinkCardError
import result.Result

/**
 * Card link operations; each returns a Result that holds either a typed error or the success
 * value.
 */
interface CardLinkRepository {
    fun linkScanCard(linkScanCardModel: LinkScanCardModel): Result<LinkCardError, BaseFragment>
    fun linkCard(cardNumber: String): Result<LinkCardError, Unit>
    fun checkRfidCardScanned(actionId: String): Result<CheckRfidCardError, Unit>
    fun unlinkCard(): Result<UnlinkCardError, Unit>
}
