/*
 * Closed set of four singleton booking steps, so when-expressions over it can be exhaustive.
 */
package app.auth.request

/**
 * Booking step
 */
 sealed class BookingStep {
    object Start : BookingStep()
    object Ongoing : BookingStep()
    object Finished : BookingStep()
    object Aborted : BookingStep()
}
