/*
 * Three-way grant result separating fine and coarse access from denial.
 */
package app.permissions

enum class PermissionGrant {
    FINE_GRANTED,
    COARSE_GRANTED,
    DENIED
}
