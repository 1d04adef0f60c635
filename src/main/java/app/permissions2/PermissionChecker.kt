/*
 * Wraps the package-level permission functions in a class. A check returns at once, while both
 * requests suspend until the permission screen's result callback fires.
 */
package app.permissions2

import app.permissions.AppPermission

class PermissionChecker() {

    fun checkPermission(permission: AppPermission) =
        checkPermissionGranted(permission)

    suspend fun requestLocationPermission() =
        requestLocationPermissionAsync()

    suspend fun requestPermission(permission: AppPermission) =
        requestPermissionAsync(permission)
}
