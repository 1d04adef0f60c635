/*
 * Immutable snapshot of one motorcycle's readings, position and image, with a nullable last
 * connection time.
 */
package app.vehicle

import java.util.Date

data class Motorcycle(
    val id: String,
    val batteryLevel: Int,
    val range: Int,
    val odometer: Int,
    val co2: Int,
    val latitude: Double,
    val longitude: Double,
    val lastConnectionTime: Date?,
    val chargingBattery: Boolean,
    val batteryOut: Boolean,
    val imageUrl: String,
)
