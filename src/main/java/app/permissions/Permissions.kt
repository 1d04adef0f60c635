package app.permissions

/**
 * Checks if the app permission is relating to location or not
 */
fun AppPermission.isLocation(): Boolean {
    // Both fine and coarse count as location; every other permission gives false.
    return this == AppPermission.LOCATION_FINE
            || this == AppPermission.LOCATION_COARSE
}
