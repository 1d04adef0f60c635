/*
 * Drives the panel-code pairing screen. The view reports typed codes and taps, and the presenter
 * shows or hides controls, runs code requests and validation through perform and await, and logs
 * analytics through the tracker. Both the request flow and the verify flow chain Result values
 * from startVerification, through reading view data, to a use-case call, and finish with
 * endVerification. Every view call goes through the nullable view, so with no view attached the UI
 * calls are skipped and the reads yield failures.
 */
package app.pairing

import app.analytics.event.Outcome
import tracking.Tracker
import app.analytics.event.ScreenResultEvent
import app.analytics.event.ScreenViewedEvent
import app.analytics.event.UserTapsOnEvent
import navigation.NavigationRoute
import app.navigation.routes.PairingRoutes
import app.pairing.requestcode.domain.RequestPairingCodeUseCase
import app.pairing.domain.ValidatePairingCodeUseCase
import result.Result
import app.result.Status
import result.failure
import result.success
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter

class PairingCodeVerificationPresenter(
    private val validatePairingCodeUseCase: ValidatePairingCodeUseCase,
    private val requestPairingCodeUseCase: RequestPairingCodeUseCase,
    private val tracker: Tracker
) : LifecyclePresenter<PairingCodeVerificationPresenter.View>() {

    /**
     * Groups the VIN and the typed code so they travel as one success value into
     * validatePairingCode.
     */
    private data class PairingInput(val vin: String, val code: String)

    interface View : LifecycleOwner {
        val vin: String

        fun showInfoPanel()
        fun showVerifyCode()
        fun hideVerifyCode()
        fun showNetworkError()
        fun getCode(): String

        fun showInvalidCode()

        fun navigateTo(command: (String) -> NavigationRoute)
        fun hideVerifying()

        fun showVinAlreadyPaired()

        fun showVerifying()
        fun showError()
        fun close()
    }

    /**
     * Shows the verifying indicator on entering the screen and logs the screen view, only while a
     * view is attached; nothing in this method hides the indicator again.
     */
    fun onAddPanelCode() = view?.run {
        showVerifying()
        tracker.track(ScreenViewedEvent("Add panel code"))
    }

    fun onCodeEntered(code: String) {
        // Only a code of exactly eight characters enables verification: a length of 8 shows the
        // verify control, and 7 or 9 hides it.
        if (code.length == 8) {
            view?.showVerifyCode()
        } else {
            view?.hideVerifyCode()
        }
    }

    fun onRequestCode() {
        perform {
            when (val verifying = startVerification()) {
                is Result.Success -> when (val vin = getVin()) {
                    is Result.Success -> requestPairingCode(vin.value)
                    is Result.Failure -> vin
                }
                is Result.Failure -> verifying
            }
            // Runs whether or not the request went out, so the indicator is hidden after every
            // attempt. The result of the when above is not used.
            endVerification()
        }
    }

    fun onVerifyCode() {
        perform {
            val validation = when (val verifying = startVerification()) {
                is Result.Success -> when (val input = getPairingInput()) {
                    is Result.Success -> validatePairingCode(input.value)
                    is Result.Failure -> input
                }
                is Result.Failure -> verifying
            }
            when (validation) {
                is Result.Success -> {
                    tracker.track(ScreenResultEvent("Add panel code", Outcome.Success))
                    // On success the steps run in this order: log the result, navigate to pairing
                    // completed, show the indicator, and then let endVerification below hide it.
                    navigateToPairingCompleted()
                    displayProgress()
                }
                is Result.Failure -> {
                    tracker.track(ScreenResultEvent("Add panel code", Outcome.Fail))
                    // The failure status picks the message: Unknown means the call failed or the
                    // view was gone, Inactive shows an invalid code, Active a VIN already paired.
                    when (validation.error) {
                        is Status.Unknown -> view?.showNetworkError()
                        Status.Inactive -> view?.showInvalidCode()
                        Status.Active -> view?.showVinAlreadyPaired()
                    }
                }
            }
            // Hides the indicator after success and every failure alike.
            endVerification()
        }
    }

    /**
     * Always returns success after showing the indicator, so the Result type lets it head the when
     * chains and the later steps run next.
     */
    private fun startVerification(): Result<Status, Unit> {
        val result: Result<Status, Unit> = success(Unit)
        view?.showVerifying()
        return result
    }

    private fun endVerification(): Result<Status, Unit> {
        val result: Result<Status, Unit> = success(Unit)
        view?.hideVerifying()
        return result
    }

    private fun displayProgress() = view?.showVerifying()

    private fun navigateToPairingCompleted() {
        view?.navigateTo(PairingRoutes.pairingCompleted)
    }

    /**
     * Passes the VIN and code to the validation use case inside await; the failure status it
     * returns picks the message in onVerifyCode.
     */
    private suspend fun validatePairingCode(pair: PairingInput) =
        await { validatePairingCodeUseCase(pair.vin, pair.code) }

    /**
     * Reads VIN and code in one go. With no view attached it yields Unknown, so a Fail event is
     * still logged and the network-error call is skipped.
     */
    private fun getPairingInput(): Result<Status, PairingInput> = view?.let {
        success(PairingInput(it.vin, it.getCode()))
    } ?: failure(Status.Unknown(RuntimeException()))

    /**
     * Yields the VIN, or failure(Unit) when no view is attached, in which case onRequestCode sends
     * no request.
     */
    private fun getVin(): Result<Unit, String> = view?.vin?.let { success(it) } ?: failure(Unit)

    private suspend fun requestPairingCode(vin: String) = await { requestPairingCodeUseCase.execute(vin) }

    fun onCloseClicked() = view?.close()

    /**
     * Opens the info panel and logs the tap, only when a view is attached.
     */
    fun onInfoPanelCodeRequested() = view?.run {
        showInfoPanel()
        tracker.track(UserTapsOnEvent("Add panel code", "Information Panel Code"))
    }

    companion object
}
