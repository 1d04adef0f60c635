package menu

import analytics.ImLoggedInUseCase
import app.ui.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import lifecycle.LifecyclePresenter
import app.error.LoginError
import result.Result

class MenuComposerPresenter(
    mainScope: CoroutineScope,
    backgroundScope: CoroutineScope,
    private val imLoggedInUseCase: ImLoggedInUseCase
) : LifecyclePresenter<MenuComposerPresenter.MenuComposerView>(mainScope, backgroundScope) {

    interface MenuComposerView : LifecycleOwner {
        fun closeMenu()
        fun showLoggedInState()
        fun showError()
    }

    /**
     * Wraps the use case in await; a LoginError comes back as Failure.
     */
    private suspend fun isUserLoggedIn(): Result<LoginError, Unit> {
        return await {
            imLoggedInUseCase()
        }
    }

    fun onResume2() {
    }

    fun onUpdateUserLoginView() {
        perform {
            // Any login failure shows the error state; the menu closes only through
            // onCloseMenu.
            when (val result = isUserLoggedIn()) {
                is Result.Failure -> {
                    view?.showError()
                }

                is Result.Success -> {
                    view?.showLoggedInState()
                }
            }
        }
    }

    fun onCloseMenu() {
        view?.closeMenu()
    }

    /**
     * The version row only shows the version: a tap on it has nothing more to do.
     */
    fun onAppVersionClicked() {
    }

    companion object
}
