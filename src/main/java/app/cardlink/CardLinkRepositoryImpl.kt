/*
 * Implements the card repository by passing every call and its argument straight to the injected
 * CardLinkDataSource and returning its Result unchanged. It adds no state, caching or error
 * mapping, so all behaviour and failure cases come from the data source.
 */
package app.cardlink

import carddata.CardLinkDataSource
import app.card.domain.CardLinkError
import app.card.domain.GetRfidCardScannedError
import app.card.domain.UnlinkCardError
import app.cardmodel.LinkCardRequest
import app.cardmodel.LinkedCard
import result.Result

class CardLinkRepositoryImpl(private val dataSource: CardLinkDataSource) : CardLinkRepository {
    override fun linkScanCard(linkScanCardModel: LinkCardRequest): Result<CardLinkError, LinkedCard> {
        return dataSource.linkScanCard(linkScanCardModel)
    }

    override fun linkCard(cardNumber: String): Result<CardLinkError, Unit> {
        return dataSource.linkCard(cardNumber)
    }

    /**
     * The String on success is whatever the data source reports for this actionId.
     */
    override fun checkRfidCardScanned(actionId: String): Result<GetRfidCardScannedError, String> {
        return dataSource.checkRfidCardScanned(actionId)
    }

    override fun unlinkCard(): Result<UnlinkCardError, Unit> {
        return dataSource.unlinkCard()
    }
}
