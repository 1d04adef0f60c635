package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Invokes [block] when [AppStateHolder] reports that the application has started.
 */
fun onApplicationStarted(block: suspend () -> Unit) {
    // This scope is never kept or cancelled, and a StateFlow never completes, so this collector
    // lives as long as the process.
    CoroutineScope(Dispatchers.Default).launch {
        AppStateHolder
            .getStateFlow()
            .collect { state ->
                if (state == AppState.Started) {
                    // Runs at once if the state is already Started, since StateFlow replays its
                    // current value.
                    block.invoke()
                }
            }
    }
}
