/*
 * Holds the main trip state in a shared mutable flow and decides, per reset reason, whether to
 * return it to Unspecified, keep it, or restore a trip saved in offline preferences. reset is the
 * only entry that writes the flow: it reads the current value, picks a branch, and calls
 * resetToIdle or applyStoredState. Restoration maps the stored value to a TripEvent and passes it
 * through handleState, whose helpers run the write action only for allowed transitions.
 */
package app.state

import app.auth.request.BookingStep
import app.auth.request.TripEvent
import logging.Logger
import app.session.OfflinePreferencesStore
import app.tripmapping.TripEventMapper
import arrow.core.Either
import arrow.core.right
import kotlinx.coroutines.flow.MutableStateFlow

class MainStateManager(
    private val currentStateFlow: MutableStateFlow<TripEvent>,
    private val offlinePreferences: OfflinePreferencesStore,
) : MainStateResettable {

    /**
     * Read fresh from the flow on every access, so each check sees the latest value.
     */
    private val currentState get() = currentStateFlow.value

    private fun applyStoredState() {
        // Nothing is restored when no trip is stored or the mapper returns null.
        offlinePreferences.getMainStateTrip()?.let { storedState ->
            TripEventMapper.toTripEvent(storedState)?.let { restoredState ->
                restoredState.handleState {
                    currentStateFlow.value = restoredState
                }
            }
        }
    }

    /**
     * Chooses the rule by the incoming state; it is reached only from reset while the current
     * state is Unspecified, so a restored MobilityOptionsDetail, TripActivated or TripPaused is
     * written, while a restored Unspecified or Ended is dropped.
     */
    private fun TripEvent.handleState(action: () -> Unit) {
        when (this) {
            is TripEvent.MobilityOptionsDetail -> handleTransition(currentState, this, action)
            is TripEvent.TripActivated,
            is TripEvent.TripPaused -> handleUpdate(currentState, this, action)
            TripEvent.Unspecified -> handleStateChange(currentState, action)
            TripEvent.Ended -> doNothing()
        }
    }

    private fun handleStateChange(fromState: TripEvent, action: () -> Unit) =
        when (fromState) {
            is TripEvent.MobilityOptionsDetail,
            is TripEvent.Ended -> action()
            else -> doNothing()
        }

    private fun handleTransition(fromState: TripEvent, toState: TripEvent, action: () -> Unit) =
        when {
            fromState is TripEvent.Unspecified -> action()
            fromState is TripEvent.MobilityOptionsDetail -> action()
            toState is TripEvent.Unspecified -> action()
            else -> doNothing()
        }

    private fun handleUpdate(fromState: TripEvent, toState: TripEvent, action: () -> Unit) =
        if (fromState == toState) doNothing()
        else action()

    private fun doNothing() {}

    private fun resetToIdle() {
        // The guard keeps the debug log from firing when already idle; a StateFlow would not
        // re-emit an equal value anyway.
        if (currentState != TripEvent.Unspecified) {
            currentStateFlow.value = TripEvent.Unspecified
            Logger.debug("* Main State: RESET (MainState.Idle)")
        }
    }

    // Whether a reset applies depends on both the current state and the reason
    override fun reset(resetReason: BookingStep) {
        // Example: current TripPaused with the default reason Aborted goes to Unspecified, while
        // Ongoing keeps it; current Unspecified with Start, Finished or Aborted calls resetToIdle,
        // which then does nothing; every other state goes to Unspecified.
        when (currentState) {
            is TripEvent.MobilityOptionsDetail -> {
                when (resetReason) {
                    BookingStep.Finished -> resetToIdle()
                    BookingStep.Ongoing,
                    BookingStep.Start,
                    BookingStep.Aborted -> {
                        doNothing()
                        Logger.debug("* Main State: RESET NOT APPLIED")
                    }
                }
            }
            is TripEvent.TripActivated,
            is TripEvent.TripPaused -> {
                when (resetReason) {
                    BookingStep.Ongoing -> {
                        doNothing()
                        Logger.debug("* Main State: RESET NOT APPLIED")
                    }
                    BookingStep.Start,
                    BookingStep.Finished,
                    BookingStep.Aborted -> {
                        resetToIdle()
                    }
                }
            }
            is TripEvent.Unspecified -> {
                when (resetReason) {
                    BookingStep.Ongoing -> applyStoredState()
                    BookingStep.Start,
                    BookingStep.Finished,
                    BookingStep.Aborted -> {
                        resetToIdle()
                    }
                }
            }
            else -> resetToIdle()
        }
    }

    /**
     * Always Right; the Left side is never produced here.
     */
    override fun get(): Either<Unit, TripEvent> {
        return currentState.right()
    }
}
