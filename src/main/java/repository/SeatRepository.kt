/*
 * Turns the mine repository's left/right result into this module's Result, converting the
 * motorcycle error into a throwable.
 */
package repository

import app.vehicle.LoadState
import app.vehicle.Motorcycle
import domain.MotorcycleError
import motorcycle.data.MotorcycleMineRepository
import result.Result
import result.failure
import result.success

/**
 * My motorcycle, with a failed load reported as LoadState.Unknown.
 */
class SeatRepository(private val mineRepository: MotorcycleMineRepository) {
    fun getMine(): Result<LoadState, Motorcycle> = mineRepository.getMine().fold(
        ifLeft = { error -> failure(LoadState.Unknown(error.toThrowable())) },
        ifRight = { motorcycle -> success(motorcycle) },
    )

    /**
     * Only Other carries an underlying error; every other case becomes an IllegalStateException
     * whose message is the case's simple class name.
     */
    private fun MotorcycleError.toThrowable(): Throwable = when (this) {
        is MotorcycleError.Other -> error
        else -> IllegalStateException(this::class.simpleName)
    }
}
