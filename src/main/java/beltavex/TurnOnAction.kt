/*
 * Through execute, passes the id to the repository's turnOn and returns its Result unchanged.
 */
package beltavex

import app.vehicle.ActionState
import result.Result
import repository.SeatCommandRepository

class TurnOnAction(private val repository: SeatCommandRepository) {
  fun execute(id: String): Result<ActionState, Unit> {
    return repository.turnOn(id)
  }
}
