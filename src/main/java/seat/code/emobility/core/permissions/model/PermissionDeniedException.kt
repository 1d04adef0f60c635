/*
 * Exceptions for refused permissions; the general one keeps the permission and puts its system
 * string in the message.
 */
package seat.code.emobility.core.permissions.model

import app.permissions.AppPermission

class PermissionDeniedException(val permission: AppPermission) :
    Exception("Permission denied: ${permission.systemPermission}")

class PermissionLocationDeniedException : Exception("Location permission denied")
