package app.lifecycle

/**
 * Represents the state of the application.
 */
sealed class AppState {
    /**
     * Singleton objects, so states compare by identity with == in onApplicationStarted.
     */
    object Started : AppState()
    object Idle : AppState()
}
