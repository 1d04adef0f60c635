/*
 * Keeps a private StateFlow of BookingState that is supplied at construction.
 */
package app.auth.persistence

import app.auth.request.BookingState
import kotlinx.coroutines.flow.StateFlow

class AppLifecycleFlowHolder(
    private val appLifecycleStateFlow: StateFlow<BookingState>
)
