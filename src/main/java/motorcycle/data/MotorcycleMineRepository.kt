/*
 * Contract for getting one motorcycle, either as a MotorcycleError or as the vehicle itself.
 */
package motorcycle.data

import arrow.core.Either
import app.vehicle.Motorcycle
import domain.MotorcycleError

interface MotorcycleMineRepository {
    fun getMine(): Either<MotorcycleError, Motorcycle>
}
