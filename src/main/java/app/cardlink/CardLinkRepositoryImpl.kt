package app.cardlink

import carddata.CardLinkDataSource
import cardmodel.BaseFragment
import cardmodel.CheckRfidCardError
import cardmodel.LinkCardError
import cardmodel.LinkScanCardModel
import cardmodel.UnlinkCardError
import result.Result

/**
 * Passes every call straight to the data source, so errors and values reach the caller exactly as
 * the data source produced them.
 */
class CardLinkRepositoryImpl(private val dataSource: CardLinkDataSource) : CardLinkRepository {
    override fun linkScanCard(linkScanCardModel: LinkScanCardModel): Result<LinkCardError, BaseFragment> {
        return dataSource.linkScanCard(linkScanCardModel)
    }

    override fun linkCard(cardNumber: String): Result<LinkCardError, Unit> {
        return dataSource.linkCard(cardNumber)
    }

    override fun checkRfidCardScanned(actionId: String): Result<CheckRfidCardError, Unit> {
        return dataSource.checkRfidCardScanned(actionId)
    }

    override fun unlinkCard(): Result<UnlinkCardError, Unit> {
        return dataSource.unlinkCard()
    }
}
