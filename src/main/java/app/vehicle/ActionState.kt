/*
 * States of a vehicle action: pending, completed, or Unknown carrying the error.
 */
package app.vehicle

sealed class ActionState {
    object Pending : ActionState()
    object Completed : ActionState()
    data class Unknown(val error: Throwable) : ActionState()
}
