/*
 * Immutable value holding a home station's identifier and its latitude and longitude coordinates.
 */
package seat.code.emobility.storage.model

data class HomeStationStorage(
    val id: String,
    val latitude: Double,
    val longitude: Double,
)
