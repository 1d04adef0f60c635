/*
 * Immutable pair of a pass identifier and its name.
 */
package seat.code.emobility.storage.model

data class PassStorage(
    val id: String,
    val name: String,
)
