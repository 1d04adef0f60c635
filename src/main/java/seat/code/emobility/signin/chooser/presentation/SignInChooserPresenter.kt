package seat.code.emobility.signin.chooser.presentation

import app.navigation.routes.signUpRoute
import app.session.AppPreferencesStore
import app.ui.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute

/**
 * Signing in moves the sign-in screen on to the form; signing up opens the sign-up screen. The
 * title names the selected project when there is one.
 */
class SignInChooserPresenter(
    private val signInStep: MutableStateFlow<SignInStep>,
    private val appPreferences: AppPreferencesStore,
) : LifecyclePresenter<SignInChooserPresenter.View>() {

    override fun onViewBound(firstTime: Boolean) {
        val projectName = appPreferences.getAnonymousToken()?.projectCode
        if (projectName.isNullOrEmpty()) {
            view?.showDefaultTitle()
        } else {
            view?.setProjectName(projectName)
        }
    }

    fun onSignInClicked() {
        signInStep.value = SignInStep.FORM
    }

    fun onSignUpClicked() {
        view?.navigate(signUpRoute)
    }

    interface View : LifecycleOwner {
        fun setProjectName(projectName: String)
        fun showDefaultTitle()
        fun navigate(command: (String) -> NavigationRoute)
        fun close()
    }
}
