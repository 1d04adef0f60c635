package app.auth.request

/**
 * Assistant levels of a vehicle engine.
 */
enum class EngineAssistantLevel {
    /**
     * Ordinals follow declaration order, NONE=0 through UNKNOWN=4. Reordering changes comparisons.
     */
    NONE,
    LOW,
    MEDIUM,
    HIGH,
    UNKNOWN
}
