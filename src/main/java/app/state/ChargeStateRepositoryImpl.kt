/*
 * Implements ChargeStateRepository over a caller-supplied mutable flow of BookingDates.
 */
package app.state

import app.auth.request.BookingDates
import kotlinx.coroutines.flow.MutableStateFlow

class ChargeStateRepositoryImpl(
    private val currentStateFlow: MutableStateFlow<BookingDates>
) : ChargeStateRepository
