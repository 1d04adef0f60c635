/*
 * Gets my motorcycle from the repository and keeps only its coordinates.
 */
package motorcycle

import domain.MotorcycleError
import motorcycle.data.MotorcycleMineRepository
import motorcyclemodel.MotorcycleLocation
import result.Result
import result.failure
import result.success

/**
 * The first branch passes the repository's error through unchanged. On success, only latitude and
 * longitude are copied into a MotorcycleLocation.
 */
class GetMyMotorcycleUseCase(
    private val repository: MotorcycleMineRepository
) {
    /**
     * Where my motorcycle last reported itself.
     */
    fun execute(): Result<MotorcycleError, MotorcycleLocation> =
        repository.getMine().fold(
            { failure(it) },
            { success(MotorcycleLocation(it.latitude, it.longitude)) }
        )
}
