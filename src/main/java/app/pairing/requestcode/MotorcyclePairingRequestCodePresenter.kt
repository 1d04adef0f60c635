/*
 * Drives the screen where a user enters a motorcycle VIN to request a pairing code. The view is
 * reached through nullable access, so calls made while no view is bound do nothing. onRequestCode
 * chains showing the loader, reading the VIN and calling the use case as a result pipeline.
 * Success routes to verification, and each error type gets its own view reaction.
 */
package app.pairing.requestcode

import tracking.Tracker
import app.analytics.event.UserTapsOnEvent
import app.config.requireAppConfig
import app.navigation.routes.verifyPairingCodeRoute
import app.pairing.requestcode.domain.PairingCodeError
import app.pairing.requestcode.domain.RequestPairingCodeUseCase
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute
import result.failure
import result.onFailure
import result.onSuccess
import result.success
import result.then

class MotorcyclePairingRequestCodePresenter(
    private val requestPairingCodeUseCase: RequestPairingCodeUseCase,
    private val tracker: Tracker,
) : LifecyclePresenter<MotorcyclePairingRequestCodePresenter.View>() {

    override fun onViewBound(viewBound: Boolean) {
        if (viewBound) {
            view?.setCountryCode(requireAppConfig().defaultCountryCode)
        }
    }

    fun onClose() = closeView()

    /**
     * The chain stops at the first failure, so a missing view yields Unknown before the use case
     * runs. The loading indicator is hidden afterwards whatever the outcome.
     */
    fun onRequestCode() = perform {
        startLoading()
            .then { readVin() }
            .then { vin -> requestPairingCode(vin) }
            .onSuccess { openVerification() }
            .onFailure {
                when (it) {
                    // A Completed error is not shown as an error; it navigates to the success
                    // screen instead.
                    PairingCodeError.Completed -> view?.navigateToSuccess()
                    PairingCodeError.VinNotRecognized -> view?.showVinNotRecognized()
                    is PairingCodeError.Unknown -> view?.showError()
                }
            }
        finishWithSuccess()
    }

    fun onVinChanged(vin: String) {
        // A complete VIN has 17 characters
        if (vin.length == 17) {
            view?.enableSubmit()
        } else {
            view?.disableSubmit()
        }
    }

    fun onAddVinClicked() = view?.navigateToAddVin()?.also {
        tracker.track(UserTapsOnEvent("Add Vin", "Information VIN"))
    }

    private fun readVin() = view?.getVin()?.success ?: PairingCodeError.Unknown(RuntimeException()).failure()

    /**
     * getVin is read from the view again rather than reusing the value passed to the use case, and
     * the view closes only after the route is dispatched.
     */
    private fun openVerification() = view?.apply {
        runCommand(verifyPairingCodeRoute(getVin()))
        close()
    }

    private fun closeView() = view?.close()
    private fun startLoading() = success<PairingCodeError, Unit>(Unit).also { view?.showLoading() }

    private suspend fun requestPairingCode(vin: String) = await { requestPairingCodeUseCase.execute(vin) }
    private fun finishWithSuccess() = success<PairingCodeError, Unit>(Unit).also {
        view?.hideLoading()
    }

    companion object

    interface View : LifecycleOwner {
        fun setCountryCode(countryCode: String)
        fun getVin(): String
        fun showLoading()
        fun runCommand(command: (String) -> NavigationRoute)
        fun hideLoading()
        fun showError()
        fun close()
        fun navigateToSuccess()
        fun enableSubmit()
        fun disableSubmit()
        fun showVinNotRecognized()
        fun navigateToAddVin()
    }
}
