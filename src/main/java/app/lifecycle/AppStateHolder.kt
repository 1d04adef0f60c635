/*
 * Keeps one process-wide app state in a flow that starts Idle; markStarted is its only writer.
 */
package app.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AppStateHolder {
    private val stateFlow = MutableStateFlow<AppState>(AppState.Idle)

    fun getStateFlow(): StateFlow<AppState> = stateFlow

    fun markStarted() {
        stateFlow.value = AppState.Started
    }
}
