package pairing

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Records the latest pairing status in the shared holder.
 */
class MotorcyclePairingStatusUseCase(private val status: MutableStateFlow<PairingStatus?>) {
    fun set(pairingStatus: PairingStatus) {
        status.value = pairingStatus
    }
}
