/*
 * Divides batteryLevel by 100 as a float, so 75 gives 0.75.
 */
package app.vehicle

fun Motorcycle.toBatteryFraction(): Float = this.batteryLevel / 100f
