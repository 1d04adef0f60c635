package app.auth.request

/**
 * State of a booking
 */
 sealed class BookingState {
    /**
     * Singleton states. Adding one breaks exhaustive `when` expressions over BookingState.
     */
    object Pending : BookingState()
    object Confirmed : BookingState()
    object Cancelled : BookingState()

}
