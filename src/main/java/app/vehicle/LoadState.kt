/*
 * Load states: loading, idle, or Unknown carrying the error that occurred.
 */
package app.vehicle

sealed class LoadState {
    object Loading : LoadState()
    object Idle : LoadState()
    data class Unknown(val error: Throwable) : LoadState()
}
