/*
 * Idle, loading, or an unknown outcome that holds the error that caused it.
 */
package app.result

sealed class Outcome {
    object Idle : Outcome()

    object Loading : Outcome()

    data class Unknown(
        val error: Throwable,
    ) : Outcome()
}
