package app.pairing.domain

import app.errors.ClientError
import app.pairing.data.PairingDataSource
import app.result.Status
import result.Result
import result.failure
import result.success
import seat.code.emobility.api.ErrorCodes

/**
 * Pairs the user with the motorcycle of the VIN when the code is the one sent for it. A refused
 * code is Inactive, a motorcycle already paired (conflict) is Active, any other failure Unknown.
 */
class ValidatePairingCodeUseCase(private val pairingDataSource: PairingDataSource) {

    operator fun invoke(vin: String, code: String): Result<Status, Unit> =
        runCatching { pairingDataSource.pair(vin, code) }.fold(
            onSuccess = { success(Unit) },
            onFailure = { error ->
                failure(
                    when {
                        error is ClientError && error.code == ErrorCodes.UNPROCESSABLE_ENTITY -> Status.Inactive
                        error is ClientError && error.code == ErrorCodes.CONFLICT -> Status.Active
                        else -> Status.Unknown(error)
                    }
                )
            }
        )
}
