package app.pairing.requestcode.domain

import app.errors.ClientError
import app.pairing.data.PairingDataSource
import result.Result
import result.failure
import result.success
import seat.code.emobility.api.ErrorCodes

/**
 * Has a pairing code sent for the VIN. The backend's not-found answer means an unknown VIN and its
 * conflict answer a motorcycle that is already paired.
 */
class RequestPairingCodeUseCase(private val pairingDataSource: PairingDataSource) {

    fun execute(vin: String): Result<PairingCodeError, Unit> =
        runCatching { pairingDataSource.requestCode(vin) }.fold(
            onSuccess = { success(Unit) },
            onFailure = { error ->
                failure(
                    when {
                        error is ClientError && error.code == ErrorCodes.ENTITY_NOT_FOUND -> PairingCodeError.VinNotRecognized
                        error is ClientError && error.code == ErrorCodes.CONFLICT -> PairingCodeError.Completed
                        else -> PairingCodeError.Unknown(error)
                    }
                )
            }
        )
}
