/*
 * Passes the given id to the repository's openSeat and returns its Result unchanged.
 */
package beltavex

import app.vehicle.ActionState
import result.Result
import repository.SeatCommandRepository

class OpenSeatAction(private val repository: SeatCommandRepository) {
  fun execute(id: String): Result<ActionState, Unit> {
    return repository.openSeat(id)
  }
}
