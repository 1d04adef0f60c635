/*
 * Drives the RFID card detail screen. On first binding it chooses a layout from the RFID feature
 * flag. It also runs the unlink flow from the tapped request to the confirmed result. Taps and
 * screen events go to the tracker under the "RFID card detail" name, and outcomes go back through
 * the view.
 */
package app.card.presentation

import app.analytics.event.ScreenDismissedEvent
import app.analytics.event.ScreenAppearedEvent
import app.analytics.event.UserTapsOnEvent
import app.card.domain.UnlinkCardError
import app.config.requireAppFeatures
import app.ui.LifecycleOwner
import app.user.UnlinkCardUseCase
import lifecycle.LifecyclePresenter
import result.fold
import tracking.Tracker

class UnlinkCardPresenter(
    private val unlinkCardUseCase: UnlinkCardUseCase,
    private val tracker: Tracker
) : LifecyclePresenter<UnlinkCardPresenter.UnlinkCardView>() {

    companion object

    interface UnlinkCardView : LifecycleOwner {
        fun showLoading()
        fun hideCardDetails()
        fun showError(message: String)
        fun showUnlinkSuccess()
        fun close()
        fun showUnlinkConfirmation()
        fun showUnlinkButton()
        fun hideError()
        fun showUnlinkDialog()
        fun hideUnlinkButton()
        fun hideLinkedBadge()
        fun showLinkedBadge()
        fun showCardNumber(card: String)
        fun showProgress()
        fun hideProgress()
        fun getCardNumber(): String
    }

    override fun onViewBound(isFirstBinding: Boolean) {
        if (isFirstBinding) {
            // This runs only on the first binding, so a rebound view is not laid out again.
            view?.updateUnlinkLayout()
        }
    }

    private fun UnlinkCardView.updateUnlinkLayout() {
        // When RFID is enabled, the linked layout is chosen. When it is disabled, the unlinked
        // layout is chosen, which shows the number read back from the view.
        when (requireAppFeatures().isRfidEnabled()) {
            true -> showLinkedLayout()
            false -> showUnlinkedLayout()
        }
    }

    private fun UnlinkCardView.showLinkedLayout() {
        showUnlinkButton()
        hideLinkedBadge()
        hideError()
        showLinkedBadge()
    }

    private fun UnlinkCardView.showUnlinkedLayout() {
        showLoading()
        hideCardDetails()
        hideUnlinkButton()
        // The number comes from the view, so getCardNumber must already return it when the view is
        // first bound.
        showCardNumber(getCardNumber())
        showUnlinkConfirmation()
    }


    /**
     * The result is folded into success or an UnlinkCardError by onUnlinkCardConfirmed.
     */
    private suspend fun unlinkCard() = await { unlinkCardUseCase.unlinkCard() }

    fun trackCardDetailViewed() {
        tracker.track(ScreenDismissedEvent("RFID card detail"))
    }

    fun trackCancelUnlink() {
        tracker.track(
            UserTapsOnEvent(
                "RFID card detail",
                "Cancel unlink card"
            )
        )
    }

    /**
     * Tracks the tap, shows progress and awaits the unlink before routing the result. hideProgress
     * runs after either branch.
     */
    fun onUnlinkCardConfirmed() {
        perform {
            tracker.track(UserTapsOnEvent("RFID card detail", "Confirm unlink card"))
            view?.showProgress()
            unlinkCard().fold(
                {
                    tracker.track(ScreenAppearedEvent("RFID card detail"))
                    view?.close()
                },
                { error ->
                    when (error) {
                        // CardNotFound is shown as a successful unlink. Every other error shows
                        // its toString text.
                        UnlinkCardError.CardNotFound -> view?.showUnlinkSuccess()
                        else -> view?.showError(error.toString())
                    }
                }
            )
            view?.hideProgress()
        }
    }

    fun onUnlinkCardRequested() {
        tracker.track(UserTapsOnEvent("RFID card detail", "Unlink card"))
        // This only opens the dialog. Unlinking starts in onUnlinkCardConfirmed.
        view?.showUnlinkDialog()
    }

    fun closeView() = view?.close()

}
