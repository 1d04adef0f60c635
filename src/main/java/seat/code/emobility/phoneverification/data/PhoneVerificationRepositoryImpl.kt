/*
 * Sends and confirms the sign-up code through the Retrofit service and returns each outcome as a
 * Result. Both calls share one wrapper that ignores the response body and turns the exceptions it
 * catches into PhoneVerificationError values.
 */
package seat.code.emobility.phoneverification.data

import app.errors.CodedException
import java.io.IOException
import result.Result
import result.failure
import result.success
import retrofit2.Retrofit
import seat.code.emobility.api.ErrorCodes
import seat.code.emobility.phoneverification.domain.PhoneVerificationError
import seat.code.emobility.phoneverification.domain.PhoneVerificationRepository

/**
 * Sends and confirms the sign-up code at the backend; its error codes become the screen's errors.
 */
class PhoneVerificationRepositoryImpl(retrofit: Retrofit) : PhoneVerificationRepository {

    private val service = retrofit.create(SignUpConfirmationRetrofitService::class.java)

    override fun sendCode(email: String) = call {
        // The response is discarded; the call counts as a success whenever execute returns without
        // throwing.
        service.resendSignUpCode(ResendSignUpCodeApiModel(email = email)).execute()
    }

    override fun confirmCode(email: String, code: String) = call {
        service.confirmSignUp(ConfirmSignUpApiModel(email = email, code = code)).execute()
    }

    /**
     * Catches only CodedException and IOException; any other exception reaches the caller.
     */
    private fun call(request: () -> Unit): Result<PhoneVerificationError, Unit> = try {
        request()
        success(Unit)
    } catch (error: CodedException) {
        failure(error.toPhoneVerificationError())
    } catch (error: IOException) {
        failure(PhoneVerificationError.Other(error.message.orEmpty()))
    }

    /**
     * Each of the four known codes gets its own error; any other code becomes Other with the
     * exception's message, or empty text if it has none.
     */
    private fun CodedException.toPhoneVerificationError() = when (code) {
        ErrorCodes.USERS_MISMATCH_CONFIRMATION_CODE -> PhoneVerificationError.CodeMismatch
        ErrorCodes.USERS_EXPIRATION_CONFIRMATION_CODE -> PhoneVerificationError.CodeExpired
        ErrorCodes.USERS_EXCEEDED_ATTEMPTS -> PhoneVerificationError.AttemptsExceeded
        ErrorCodes.USERS_TOO_MANY_ATTEMPTS -> PhoneVerificationError.AttemptsLocked
        else -> PhoneVerificationError.Other(message.orEmpty())
    }
}
