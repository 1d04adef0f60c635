/*
 * Two precision levels for location access: fine or coarse.
 */
package app.permissions

enum class LocationAccuracy {
    FINE,
    COARSE,
}
