/*
 * Two-state permission result: granted or denied, with nothing between.
 */
package app.permissions

enum class PermissionStatus {
    GRANTED,
    DENIED
}
