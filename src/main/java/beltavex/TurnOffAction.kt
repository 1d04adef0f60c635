/*
 * Invoked like a function, it passes the id to the repository's turnOff and returns its Result.
 */
package beltavex

import app.vehicle.ActionState
import result.Result
import repository.SeatCommandRepository

class TurnOffAction(private val repository: SeatCommandRepository) {
  operator fun invoke(id: String): Result<ActionState, Unit> {
    return repository.turnOff(id)
  }
}
