/*
 * Token stored with its project code; name has a default, so callers may omit it.
 */
package seat.code.emobility.storage.model

data class PersistedAnonymousToken(
    val projectCode: String,
    val token: String,
    val name: String = "",
)
