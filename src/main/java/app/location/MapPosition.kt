package app.location

/**
 * A place on the map, in degrees.
 */
data class MapPosition(val latitude: Double, val longitude: Double)
