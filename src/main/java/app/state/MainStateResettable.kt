/*
 * Lets callers reset or read the main trip state; reset defaults to Aborted.
 */
package app.state

import app.auth.request.BookingStep
import app.auth.request.TripEvent
import arrow.core.Either

interface MainStateResettable {
    fun reset(resetReason: BookingStep = BookingStep.Aborted)
    fun get(): Either<Unit, TripEvent>
}
