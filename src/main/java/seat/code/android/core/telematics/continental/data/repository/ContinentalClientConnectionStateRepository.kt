/*
 * Reads and writes the client's connection state, which lives in the device data source's flow, so
 * every holder of that source sees the updates.
 */
package seat.code.android.core.telematics.continental.data.repository

import kotlinx.coroutines.flow.StateFlow
import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConnectionState
import seat.code.android.core.telematics.continental.local.DeviceLocalDataSource

internal class ContinentalClientConnectionStateRepository(private val device: DeviceLocalDataSource) {
    val state: StateFlow<ContinentalClientConnectionState> get() = device.connectionState

    fun set(state: ContinentalClientConnectionState) {
        device.connectionState.value = state
    }
}
