/*
 * Repeatedly checks the card number that the bound view reports until the check gives a final
 * outcome. Binding launches one polling job on the main scope. On each tick it awaits the use case
 * and routes success or error to the view. The job cancels itself on any outcome except
 * WaitingForCard. onDestroy cancels it and clears it.
 */
package app.card.presentation

import app.card.domain.GetRfidCardScannedError
import app.user.CheckRfidCardUseCase
import auth.error401Unauthorized
import core.threading.infiniteTickerFlowWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.LifecyclePresenter
import logging.Logger
import result.fold
import app.ui.LifecycleOwner

/**
 * The ticker factory defaults to an endless tick every POLLING_INTERVAL_IN_MS, and another flow
 * can be passed in its place.
 */
class QRCardPollingPresenter(
    backgroundScope: CoroutineScope,
    private val checkRfidCardScannedUseCase: CheckRfidCardUseCase,
    private val scanCardTickerFlow: () -> Flow<Unit> = infiniteTickerFlowWith(
        POLLING_INTERVAL_IN_MS
    )
) : LifecyclePresenter<QRCardPollingPresenter.ScanCardView>(backgroundScope = backgroundScope) {

    /**
     * The job stays non-null after the flow cancels itself, so a later binding does not restart
     * polling.
     */
    var scanJob: Job? = null

    companion object {
        /**
         * 10,000 ms means one check every ten seconds.
         */
        const val POLLING_INTERVAL_IN_MS = 10_000L
    }

    interface ScanCardView : LifecycleOwner {
        /**
         * A null value makes a tick skip the check, and polling goes on.
         */
        val scannedCardNumber: String?
        fun showCardScanned(cardNumber: String)
        fun showCardNotFound()
        fun showNetworkError()
        fun showGenericError(message: String = "")
        fun close()
    }

    override fun onViewBound(isFirstBinding: Boolean) {
        // The null check stops repeated bindings from launching a second job.
        if (scanJob == null) {
            scanJob = startScanCardPolling()
        }
    }

    private fun startScanCardPolling() =
        scanCardTickerFlow()
            .onEach {
                view?.scannedCardNumber?.let { scannedCard ->
                    val result = await { checkRfidCardScannedUseCase.checkRfidCard(scannedCard) }
                        .fold(
                            success = { cardNumber -> cardNumber },
                            { error ->
                                Logger.error("Error getting scan card: $error")
                                when (error) {
                                    // Only WaitingForCard leaves the let block early. This skips
                                    // the cancel below, so the next tick checks again.
                                    GetRfidCardScannedError.WaitingForCard -> return@let
                                    GetRfidCardScannedError.CardNotFound -> view?.showCardNotFound()
                                    GetRfidCardScannedError.GenericError -> view?.showGenericError()
                                    GetRfidCardScannedError.GenericNetworkError -> view?.showNetworkError()
                                    GetRfidCardScannedError.UserNotAuthenticated -> error401Unauthorized()
                                }
                                // null keeps showCardScanned from running.
                                null
                            }
                        )
                    if (result != null) {
                        view?.showCardScanned(result)
                    }
                    // Success and every error but WaitingForCard end the polling.
                    currentCoroutineContext().cancel()
                }
            }.launchIn(mainScope)

    private fun stopScanCardPolling() = bg {
        // Cancelamos la corrutina
        scanJob?.cancelAndJoin()
        // The reference is cleared only after cancelAndJoin returns, so the job has finished
        // first.
        scanJob = null
    }

    fun onClose() = view?.close()

    /**
     * Polling stops only here. Unbinding alone leaves the job running, but its ticks do nothing
     * without a view.
     */
    override fun onDestroy() {
        stopScanCardPolling()
    }
}
