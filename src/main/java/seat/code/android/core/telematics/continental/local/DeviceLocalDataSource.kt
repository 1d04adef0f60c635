package seat.code.android.core.telematics.continental.local

import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConnectionState

/**
 * What the client knows about this device: its system and model, and its connection state.
 */
internal class DeviceLocalDataSource {
    val phoneOS: String = "Android"
    val phoneOSVersion: String = Build.VERSION.RELEASE.orEmpty()
    val phoneModel: String = Build.MODEL.orEmpty()
    val phoneBrand: String = Build.BRAND.orEmpty()
    val runOnSimulator: Boolean = Build.FINGERPRINT.orEmpty().let { it.startsWith("generic") || it.contains("robolectric") }

    val connectionState = MutableStateFlow(ContinentalClientConnectionState.DISCONNECTED)
}
