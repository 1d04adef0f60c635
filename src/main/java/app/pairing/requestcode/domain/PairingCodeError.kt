package app.pairing.requestcode.domain

/**
 * Why no pairing code was sent: the motorcycle is already paired (Completed), the backend knows no
 * motorcycle with the VIN, or anything else.
 */
sealed class PairingCodeError {
    object Completed : PairingCodeError()
    object VinNotRecognized : PairingCodeError()
    class Unknown(val error: Throwable) : PairingCodeError()
}
