/*
 * Pairs a device id with its session token, as the repository returns them.
 */
package seat.code.android.core.telematics.continental.domain.model

internal class DeviceData(
    val deviceId: String,
    val token: String
)
