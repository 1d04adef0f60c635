/*
 * Single global slot for the callback awaiting the location permission result.
 */
package app.permissions2

import app.permissions.PermissionGrant

object LocationPermissionResultCallbackHolder {
    var callback: ((PermissionGrant) -> Unit)? = null
}
