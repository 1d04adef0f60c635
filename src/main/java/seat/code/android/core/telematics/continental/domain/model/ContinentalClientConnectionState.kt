/*
 * Connection states of the telematics client; the device source starts at DISCONNECTED.
 */
package seat.code.android.core.telematics.continental.domain.model

enum class ContinentalClientConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
