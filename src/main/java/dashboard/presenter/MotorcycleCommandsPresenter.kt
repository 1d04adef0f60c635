/*
 * Turns dashboard taps into motorcycle commands (turn on, turn off, open seat) and shows their
 * progress on an attached view. Each handler may first check a stored preference, then hands a
 * suspend command to executeCommand, which loads the user's motorcycle inside perform and runs the
 * command with its id. Analytics events are sent from the handlers themselves. Every view call
 * goes through the nullable view, so it is skipped when no view is attached.
 */
package dashboard.presenter

import tracking.Tracker
import app.analytics.event.UserTapsOnEvent
import app.command.CommandCompletion
import result.Result
import result.onFailure
import result.onSuccess
import result.then
import logging.Logger
import app.session.AppPreferencesStore
import app.ui.LifecycleOwner
import app.vehicle.ActionState
import app.vehicle.LoadState
import app.vehicle.Motorcycle
import lifecycle.LifecyclePresenter
import beltavex.MineSeatsSource
import beltavex.OpenSeatAction
import beltavex.TurnOffAction
import beltavex.TurnOnAction

class MotorcycleCommandsPresenter(
    private val getMyMotorcycleUseCase: MineSeatsSource,
    private val turnOnUseCase: TurnOnAction,
    private val turnOffUseCase: TurnOffAction,
    private val openSeatUseCase: OpenSeatAction,
    private val tracker: Tracker,
    private val appPreferences: AppPreferencesStore,
) : LifecyclePresenter<MotorcycleCommandsPresenter.MotorcycleCommandsView>() {
    /**
     * Callbacks the presenter drives: loading around each command, an error on failure, and the
     * two prompts shown when a popup preference is not set.
     */
    interface MotorcycleCommandsView : LifecycleOwner {
        fun showUnlockRequired()
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun showLockRequired()
    }

    fun onLock() {
        executeCommand { motorcycle ->
            turnOff(motorcycle)
        }

        // Tracked right after the command is handed to executeCommand, so the event does not
        // depend on the command's result.
        tracker.track(UserTapsOnEvent(SCREEN_NAME, "Lock Vehicle"))
    }

    fun onOpenSeat() {
        // When the preference is not set, only the lock-required prompt is shown and no command
        // runs. Neither path in this handler sends a tracking event.
        if (isOpenSeatPopupHidden()) {
            executeCommand { motorcycle -> openSeat(motorcycle) }
        } else {
            view?.showLockRequired()
        }
    }

    fun onOpenSeatConfirmed() {
        executeCommand { motorcycle ->
            openSeat(motorcycle)
        }

        tracker.track(UserTapsOnEvent(SCREEN_NAME, "Open Seat Commands"))
    }

    fun onUnlock() {
        // The same gate as onOpenSeat, using the unlock popup preference and the unlock-required
        // prompt.
        if (isUnlockPopupHidden()) {
            executeCommand { motorcycle ->
                turnOn(motorcycle)
            }
        } else {
            view?.showUnlockRequired()
        }
    }

    fun onUnlockConfirmed() {
        executeCommand { motorcycle ->
            turnOn(motorcycle)
        }

        tracker.track(UserTapsOnEvent(SCREEN_NAME, "Unlock Vehicle"))
    }

    /**
     * Steps run in order: showLoading, load the motorcycle, run the command, then hideLoading. The
     * first failing step stops the chain, its error is logged and shown, and loading is hidden.
     * CommandCompletion.complete runs only after every step succeeds.
     */
    private fun executeCommand(command: suspend (Motorcycle) -> Result<ActionState, Unit>) {
        perform {
            // beginCommandResult always succeeds, so loading is shown before the motorcycle
            // lookup. completeCommand also always succeeds, so reaching it means the command
            // itself succeeded.
            beginCommandResult().then {
                getMotorcycle().then { command(it) }.then { completeCommand() }
            }.onSuccess { CommandCompletion.complete(this@MotorcycleCommandsPresenter) }
                .onFailure {
                    Logger.error(it.toString())
                    view?.hideLoading()
                    view?.showError()
                }
        }
    }

    /**
     * Returns Success only so that showing loading can sit at the head of the then chain.
     */
    private fun beginCommandResult(): Result<ActionState, Unit> {
        view?.showLoading()
        return Result.Success(Unit)
    }

    private fun completeCommand(): Result<ActionState, Unit> {
        view?.hideLoading()
        return Result.Success(Unit)
    }

    /**
     * Supplies the motorcycle whose id each command is run with.
     */
    private suspend fun getMotorcycle(): Result<LoadState, Motorcycle> =
        await { getMyMotorcycleUseCase() }

    private suspend fun openSeat(motorcycle: Motorcycle): Result<ActionState, Unit> =
        await { openSeatUseCase.execute(motorcycle.id) }

    private suspend fun turnOff(motorcycle: Motorcycle): Result<ActionState, Unit> =
        await { turnOffUseCase(motorcycle.id) }

    private suspend fun turnOn(motorcycle: Motorcycle): Result<ActionState, Unit> =
        await { turnOnUseCase.execute(motorcycle.id) }

    private fun isOpenSeatPopupHidden(): Boolean = appPreferences.isOpenSeatPopupHidden()

    private fun isUnlockPopupHidden(): Boolean = appPreferences.isUnlockPopupHidden()

    companion object {
        // Screen name attached to every tap event sent from this presenter.
        private const val SCREEN_NAME = "Main"
    }
}
