package signinform

import app.error.LoginError
import app.navigation.routes.emobilityRoute
import app.ui.LifecycleOwner
import app.usecase.LoginUseCase
import arrow.core.Either
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute

/**
 * Signs in with the email and password given. Once signed in, the main service screen opens in
 * place of the sign-in screen; otherwise the form says why not.
 */
class SignInFormPresenter(
    private val loginUseCase: LoginUseCase,
) : LifecyclePresenter<SignInFormPresenter.View>() {

    fun onSignInClicked(email: String, password: String) {
        perform {
            view?.hideError()
            view?.disableSignIn()
            val result = await { loginUseCase(email, password) }
            view?.enableSignIn()
            when (result) {
                is Either.Right -> {
                    view?.navigate(emobilityRoute)
                    view?.close()
                }

                is Either.Left -> when (result.value) {
                    LoginError.WrongCredentials -> view?.showWrongCredentialsError()
                    LoginError.Unavailable -> view?.showUnavailableError()
                }
            }
        }
    }

    interface View : LifecycleOwner {
        fun showWrongCredentialsError()
        fun showUnavailableError()
        fun hideError()
        fun enableSignIn()
        fun disableSignIn()
        fun navigate(route: (String) -> NavigationRoute)
        fun close()
    }
}
