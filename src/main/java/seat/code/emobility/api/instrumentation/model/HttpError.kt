/*
 * Holds an HTTP error as a pair of code and title strings.
 */
package seat.code.emobility.api.instrumentation.model

internal data class HttpError(
    val code: String,
    val title: String
)
