/*
 * Exposes a lifecycle state flow and a list of cleanup actions for owners to run.
 */
package app.ui

import kotlinx.coroutines.flow.StateFlow

interface LifecycleOwner {

    val lifecycleFlow: StateFlow<LifecycleState>

    val onDestroyActions: MutableList<() -> Unit>

    enum class LifecycleState {
        EMPTY,
        CREATED,
        INITIALIZED,
        RESUME,
        PAUSE,
        STOP,
        START,
        DESTROYED
    }
}
