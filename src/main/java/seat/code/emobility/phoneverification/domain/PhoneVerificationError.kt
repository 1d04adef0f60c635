package seat.code.emobility.phoneverification.domain

/**
 * Why a code could not be sent or confirmed; each has its own message on the screen.
 */
sealed class PhoneVerificationError {
    object CodeMismatch : PhoneVerificationError()
    object CodeExpired : PhoneVerificationError()
    object AttemptsExceeded : PhoneVerificationError()
    object AttemptsLocked : PhoneVerificationError()
    data class Other(val message: String) : PhoneVerificationError()
}
