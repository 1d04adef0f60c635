package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import pairing.PairingStatus

/**
 * The pairing status as it is set in the shared holder, from the latest one on.
 */
class MotorcyclePairingStatusStreamUseCase(private val status: MutableStateFlow<PairingStatus?>) {
    fun stream(): Flow<PairingStatus> = status.filterNotNull()
}
