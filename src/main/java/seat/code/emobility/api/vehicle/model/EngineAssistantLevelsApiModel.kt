package seat.code.emobility.api.vehicle.model

/**
 * The engine assistance levels a vehicle offers and the one it is set to.
 */
data class EngineAssistantLevelsApiModel(
    val current: Int = 0,
    val available: List<Int> = emptyList(),
)
