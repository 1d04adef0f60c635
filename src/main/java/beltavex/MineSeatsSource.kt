/*
 * Forwards a single call to the repository's getMine and returns its Result unchanged.
 */
package beltavex

import app.vehicle.LoadState
import app.vehicle.Motorcycle
import result.Result
import repository.SeatRepository

class MineSeatsSource(private val repository: SeatRepository) {
  operator fun invoke(): Result<LoadState, Motorcycle> {
    return repository.getMine()
  }
}
