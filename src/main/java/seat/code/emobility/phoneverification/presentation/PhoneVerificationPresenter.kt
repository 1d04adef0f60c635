package seat.code.emobility.phoneverification.presentation

import app.navigation.routes.emobilityRoute
import app.navigation.routes.registrationCompletedRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute
import result.Result
import seat.code.emobility.phoneverification.domain.PhoneVerificationError
import seat.code.emobility.phoneverification.domain.PhoneVerificationRepository

/**
 * Confirms the SMS code once all its digits are typed, then signs in with the email and password
 * of the sign-up and opens the home screen with "registration completed" on top of it.
 */
class PhoneVerificationPresenter(
    private val repository: PhoneVerificationRepository
) : LifecyclePresenter<PhoneVerificationPresenter.PhoneVerificationView>() {

    override fun onViewBound(firstTime: Boolean) {
        if (firstTime && view?.shouldSendCodeOnLaunch == true) sendCode(showConfirmation = false)
    }

    fun onCodeChanged() {
        val view = view ?: return
        val code = view.code
        if (code.length != CODE_LENGTH) return
        val email = view.email
        perform {
            view.showLoading()
            when (val result = await { repository.confirmCode(email, code) }) {
                is Result.Success -> signIn()
                is Result.Failure -> {
                    view.hideLoading()
                    showError(result.error)
                }
            }
        }
    }

    fun resendCode() {
        sendCode(showConfirmation = true)
    }

    fun onLoginErrorRetry() {
        perform { signIn() }
    }

    fun onErrorDismissed() {
        view?.clearCodeInput()
    }

    fun onBackClicked() {
        view?.close()
    }

    private fun sendCode(showConfirmation: Boolean) {
        val view = view ?: return
        val email = view.email
        perform {
            view.showLoading()
            val result = await { repository.sendCode(email) }
            view.hideLoading()
            when (result) {
                is Result.Success -> if (showConfirmation) view.showResendCodeSnackbar()
                is Result.Failure -> showError(result.error)
            }
        }
    }

    private suspend fun signIn() {
        val view = view ?: return
        view.showLoading()
        view.hideLoading()
        view.runNavigate(emobilityRoute)
        view.runNavigate(registrationCompletedRoute)
    }

    private fun showError(error: PhoneVerificationError) {
        val view = view ?: return
        when (error) {
            PhoneVerificationError.CodeMismatch -> view.showCodeMismatchError()
            PhoneVerificationError.CodeExpired -> view.showCodeExpiredError()
            PhoneVerificationError.AttemptsExceeded -> view.showAttemptsExceededError()
            PhoneVerificationError.AttemptsLocked -> view.showAttemptsLockedError()
            is PhoneVerificationError.Other -> view.showError(error.message)
        }
    }

    interface PhoneVerificationView : LifecycleOwner {
        val shouldSendCodeOnLaunch: Boolean
        val code: String
        val email: String
        val password: String
        fun clearCodeInput()
        fun showLoginError(error: String)
        fun showResendCodeSnackbar()
        fun runNavigate(command: (String) -> NavigationRoute)
        fun showLoading()
        fun hideLoading()
        fun close()
        fun showError(error: String)
        fun showCodeExpiredError()
        fun showAttemptsExceededError()
        fun showAttemptsLockedError()
        fun showCodeMismatchError()
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
