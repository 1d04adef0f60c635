/*
 * A geographic position given as a latitude and longitude pair.
 */
package motorcyclemodel

data class MotorcycleLocation(val latitude: Double, val longitude: Double)
