package seat.code.emobility.phoneverification.domain

import result.Result

/**
 * Sends the sign-up confirmation code by SMS and confirms the code the user typed.
 */
interface PhoneVerificationRepository {
    fun sendCode(email: String): Result<PhoneVerificationError, Unit>
    fun confirmCode(email: String, code: String): Result<PhoneVerificationError, Unit>
}
