/*
 * Drives a motorcycle dashboard screen. It fetches the user's motorcycle from MineSeatsSource,
 * records Paired or Unpaired with the pairing status use case, and pushes formatted values to the
 * View. A fetch starts from a ticker that runs only while the session stream reports SignedIn,
 * from Available network events, from non-null selected user services, from onResume and from the
 * manual onRefresh. onViewBound starts the three stream subscriptions. Each one is guarded by a
 * flag, so binding again adds no second collector, and polling is kept in one shared Job.
 */
package dashboard.presenter

import app.analytics.event.UserTapsOnEvent
import navigation.NavigationRoute
import app.ui.LifecycleOwner
import app.vehicle.Motorcycle
import app.vehicle.toBatteryFraction
import app.model.SignedInState
import connectivity.NetworkStatus
import core.threading.infiniteTickerFlowWith
import extensions.doNothing
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.LifecyclePresenter
import logging.Logger
import beltavex.MineSeatsSource
import app.navigation.routes.motorcyclePairingOnboardingRoute
import network.InternetConnectionUseCase
import network.NetworkStatusStreamUseCase
import pairing.MotorcyclePairingStatusUseCase
import pairing.PairingStatus
import result.Result
import result.success
import result.then
import app.usecase.SelectedUserServiceStreamUseCase
import app.usecase.ObserveSessionUseCase
import text.format.DateFormatter
import text.format.DistanceFormatter
import text.format.WeightFormatter
import tracking.Tracker

/**
 * Shows the details of the user's motorcycle, polling them while signed in and reloading
 * them on network, sign-in and selected user service changes.
 */
class MotorcycleDashboardPresenter(
    backgroundScope: CoroutineScope,
    private val getSignedInStreamUseCase: ObserveSessionUseCase,
    private val getMyMotorcycleUseCase: MineSeatsSource,
    private val setMotorcyclePairingStatusUseCase: MotorcyclePairingStatusUseCase,
    private val getNetworkStatusStreamUseCase: NetworkStatusStreamUseCase,
    private val isInternetConnectionAvailableUseCase: InternetConnectionUseCase,
    private val selectedUserServiceStreamUseCase: SelectedUserServiceStreamUseCase,
    private val tracker: Tracker,
    private val dateFormatter: DateFormatter,
    private val co2Formatter: WeightFormatter,
    private val distanceFormatter: DistanceFormatter,
    private val motorcycleTickerFlow: () -> Flow<Unit> = infiniteTickerFlowWith(TIMEOUT_MILLIS)
) : LifecyclePresenter<MotorcycleDashboardPresenter.View>(backgroundScope = backgroundScope) {

    /**
     * These flags are set before the collection is launched, so only the first onViewBound starts
     * each collector. Nothing here sets them back to false.
     */
    private var subscribedToSignInStatus = false
    private var subscribedToNetworkStatus = false
    private var subscribedToServiceChanges = false
    /**
     * Non-null only while polling is active. startMotorcyclePolling checks it so that only one
     * ticker runs, and stopMotorcyclePolling clears it so a later SignedIn can start polling
     * again.
     */
    private var pollingJob: Job? = null

    /**
     * These three helpers each return a Success of Unit, so they can start or sit inside a
     * then-chain such as the one in onRefresh.
     */
    private fun showLoading() = success<PresenterError, Unit>(Unit).also {
        view?.showLoading()
    }

    private fun showConnectionError() = success<PresenterError, Unit>(Unit).also {
        view?.showConnectionError()
    }

    private fun hideLoading() = success<PresenterError, Unit>(Unit).also {
        view?.hideLoading()
    }

    /**
     * Turns any failure of the connection check into PresenterError.Unknown, which is the only
     * error onRefresh reacts to.
     */
    private suspend fun isInternetConnectionAvailable(): Result<PresenterError, Unit> = await {
        when (val result = isInternetConnectionAvailableUseCase()) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> Result.Failure(PresenterError.Unknown)
        }
    }

    /**
     * Timestamps from 0 to 15 whole minutes old count as fresh. TimeUnit truncates, so an age of
     * 15m59s gives 15 and is fresh, while 16m gives 16 and is outdated. A timestamp in the future
     * gives a negative age, so it is shown as outdated.
     */
    private fun renderTimestamp(date: Date) {
        if ((Date().time - date.time).toMinutes() in 0L until 16L) {
            view?.showFreshTimestamp()
            view?.setLastUpdated(dateFormatter.formatTime(date))
        } else {
            view?.showOutdatedTimestamp()
        }
    }

    private fun renderMotorcycle(motorcycle: Motorcycle) {
        perform {
            view?.showContent()
            view?.showDetails()
            view?.hideRefreshing()
            view?.hideError()
            view?.setPicture(motorcycle.imageUrl)
            view?.setDistance(distanceFormatter.format(motorcycle.odometer))
            view?.setRange(distanceFormatter.format(motorcycle.range))
            view?.setCo2Saved(co2Formatter.format(motorcycle.co2))
            // With no last connection time, the label is cleared instead of left holding an
            // earlier value.
            motorcycle.lastConnectionTime
                ?.let { renderTimestamp(it) }
                ?: view?.setLastUpdated("")
            view?.setLocation(motorcycle.latitude, motorcycle.longitude)
            view?.setBatteryPercent(motorcycle.batteryLevel)

            // batteryOut is checked first, so a motorcycle that is both out of battery and
            // charging shows as unpaired.
            when {
                motorcycle.batteryOut -> view?.showUnpaired()
                motorcycle.chargingBattery -> view?.setFuelLevel(motorcycle.toBatteryFraction())
                else -> view?.setEngineTemperature(motorcycle.toBatteryFraction())
            }
        }
    }

    /**
     * Resets every figure to zero so that no values from an earlier motorcycle stay on screen
     * after sign-out or a failed fetch.
     */
    private fun renderPairMotorcycle() {
        perform {
            view?.showPairingPrompt()
            view?.hidePairingPrompt()
            view?.hideRefreshing()
            view?.showPairingProgress()
            view?.setDistance(distanceFormatter.format(0))
            view?.setRange(distanceFormatter.format(0))
            view?.setCo2Saved(co2Formatter.format(0))
            view?.setBatteryPercent(0)
            view?.setEngineTemperature(0f)
        }
    }

    /**
     * Always returns Success. A fetch failure is handled here by logging, reporting Unpaired and
     * rendering the pairing state, so callers never receive it as a Failure.
     */
    private suspend fun requestMyMotorcycle(): Result<PresenterError, Unit> = success<PresenterError, Unit>(Unit).also {
        when (val result = await { getMyMotorcycleUseCase() }) {
            is Result.Success -> {
                reportPairingStatus(PairingStatus.Paired)
                renderMotorcycle(result.value)
            }

            is Result.Failure -> {
                Logger.log(result.error.toString())
                reportPairingStatus(PairingStatus.Unpaired)
                renderPairMotorcycle()
            }
        }
    }

    private fun reportPairingStatus(status: PairingStatus) {
        setMotorcyclePairingStatusUseCase.set(status)
    }

    /**
     * Every tick checks the connection before fetching. With no connection the tick does nothing,
     * and the ticker keeps running for the next one.
     */
    private fun startMotorcyclePolling() {
        if (pollingJob == null) {
            // By default the ticker fires every TIMEOUT_MILLIS (5 minutes, 300000 ms). A different
            // ticker can be passed in through the constructor.
            pollingJob = motorcycleTickerFlow()
                .onEach {
                    when (isInternetConnectionAvailable()) {
                        is Result.Success -> {
                            requestMyMotorcycle()
                        }
                        is Result.Failure -> {
                            // no connection: skip this tick
                        }
                    }
                }
                .launchIn(backgroundScope)
        }
    }

    /**
     * cancelAndJoin waits for any tick that is still running. Clearing the field afterwards lets
     * startMotorcyclePolling create a new job.
     */
    private suspend fun stopMotorcyclePolling() {
        pollingJob?.cancelAndJoin()
        pollingJob = null
    }

    private fun subscribeToNetworkStatus() {
        if (!subscribedToNetworkStatus) {
            subscribedToNetworkStatus = true
            bg {
                getNetworkStatusStreamUseCase()
                    .collect { status ->
                        when (status) {
                            // Only Available triggers a fetch, and Restored only shows the
                            // no-network view. Online is left without action.
                            NetworkStatus.Online -> {
                                this@MotorcycleDashboardPresenter.doNothing()
                            }
                            NetworkStatus.Available -> {
                                requestMyMotorcycle()
                            }
                            NetworkStatus.Restored -> {
                                perform { view?.showNoNetwork() }
                            }
                        }
                    }
            }
        }
    }

    private fun subscribeToSignInStatus() {
        if (!subscribedToSignInStatus) {
            subscribedToSignInStatus = true
            bg {
                getSignedInStreamUseCase().collect { isSignedIn ->
                    when (isSignedIn) {
                        SignedInState.SignedIn -> {
                            startMotorcyclePolling()
                        }

                        // On sign-out, polling is stopped before the reset pairing view is
                        // rendered, so a tick that is still running cannot render a motorcycle
                        // after the reset.
                        SignedInState.SignedOut -> {
                            stopMotorcyclePolling()
                            renderPairMotorcycle()
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToUserServicesChanges() {
        if (!subscribedToServiceChanges) {
            subscribedToServiceChanges = true
            bg {
                // A null selected service is ignored. Any non-null emission, even a repeated one,
                // starts a new fetch.
                selectedUserServiceStreamUseCase().collect { userService ->
                    if (userService != null) {
                        requestMyMotorcycle()
                    }
                }
            }
        }
    }

    fun openRoute() {
        view?.navigate(motorcyclePairingOnboardingRoute)
    }

    fun onRefresh() {
        perform {
            // requestMyMotorcycle and showLoading always succeed, so a Failure here can only come
            // from the connection check. In that case the user sees the connection error.
            when (val result = showLoading()
                .then { isInternetConnectionAvailable() }
                .then { requestMyMotorcycle() }) {
                is Result.Success -> this@MotorcycleDashboardPresenter.doNothing()
                is Result.Failure -> when (result.error) {
                    is PresenterError.Unknown -> {
                        showConnectionError()
                    }
                }
            }
            // Runs after both outcomes, hiding the loading state that showLoading turned on.
            hideLoading()

            // Tracked on every refresh, whether it succeeded or failed.
            tracker.track(UserTapsOnEvent("Main", "Refresh Vehicle Details"))
        }
    }

    override fun onResume() {
        perform {
            await { requestMyMotorcycle() }
        }
    }

    /**
     * refresh only controls whether the view is asked to reload its data. The subscriptions are
     * started on every call, and their flags make the later calls do nothing.
     */
    override fun onViewBound(refresh: Boolean) {
        if (refresh) {
            view?.refreshData()
        }
        subscribeToSignInStatus()
        subscribeToNetworkStatus()
        subscribeToUserServicesChanges()
    }

    private fun Long.toMinutes(): Long {
        return TimeUnit.MILLISECONDS.toMinutes(this)
    }

    /**
     * Unknown is the only subclass, so the when in onRefresh covers every case without an else
     * branch.
     */
    private sealed class PresenterError {
        object Unknown : PresenterError()
    }

    interface View : LifecycleOwner {
        fun showContent()
        fun hideLoading()
        fun showLoading()
        fun hideRefreshing()
        fun showFreshTimestamp()
        fun showOutdatedTimestamp()
        fun setLastUpdated(lastUpdated: String)
        fun showPairingPrompt()
        fun setEngineTemperature(percentage: Float)
        fun showPairingProgress()
        fun hidePairingPrompt()
        fun navigate(route: (String) -> NavigationRoute)
        fun refreshData()
        fun showUnpaired()
        fun hideError()
        fun showDetails()
        fun setFuelLevel(percentage: Float)
        fun setCo2Saved(co2Saved: String)
        fun setDistance(distance: String)
        fun setPicture(imageUrl: String?)
        fun setBatteryPercent(batteryPercent: Int)
        fun setRange(range: String)
        fun setLocation(latitude: Double, longitude: Double)
        fun showNoNetwork()
        fun showConnectionError()
    }

    companion object {
        /**
         * Five minutes in milliseconds, used as the default polling interval.
         */
        private val TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }
}
