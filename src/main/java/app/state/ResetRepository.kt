/*
 * Declares a single operation that wipes all persisted app data.
 */
package app.state

import arrow.core.Either

interface ResetRepository {

    fun resetAllData(): Either<Unit, Unit>

}
