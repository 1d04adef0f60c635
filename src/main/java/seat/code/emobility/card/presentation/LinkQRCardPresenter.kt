package seat.code.emobility.card.presentation

import app.card.domain.CardLinkError
import app.ui.LifecycleOwner
import app.user.LinkCardUseCase
import lifecycle.LifecyclePresenter
import result.fold

/**
 * Scans the bike's QR code and starts the card scan at that bike; the view then waits for the card.
 */
class LinkQRCardPresenter(
    private val linkCardUseCase: LinkCardUseCase
) : LifecyclePresenter<LinkQRCardPresenter.ScanBikeView>() {

    interface ScanBikeView : LifecycleOwner {
        fun startScanning()
        fun attachLoadingView()
        fun detachLoadingView()
        fun showBikeError()
        fun showConnectionError()
        fun onScanned(actionId: String)
    }

    fun onScanClick() {
        view?.startScanning()
    }

    /**
     * The QR code holds the bike's VIN.
     */
    fun onQrScanned(action: String) {
        perform {
            view?.attachLoadingView()
            val result = await { linkCardUseCase.linkCard(action) }
            view?.detachLoadingView()
            result.fold(
                success = { linkedCard -> view?.onScanned(linkedCard.actionId) },
                failure = { error ->
                    when (error) {
                        CardLinkError.NetworkError -> view?.showConnectionError()
                        else -> view?.showBikeError()
                    }
                }
            )
        }
    }

    /**
     * The scan was left without a code: the screen stays as it was.
     */
    fun onQrCancelled() {}

    fun onCancel() {}
}
