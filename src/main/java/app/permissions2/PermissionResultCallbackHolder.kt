/*
 * Single global slot for the callback awaiting a non-location permission result.
 */
package app.permissions2

import app.permissions.PermissionStatus

object PermissionResultCallbackHolder {
    var callback: ((PermissionStatus) -> Unit)? = null
}
