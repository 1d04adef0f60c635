package menu

import analytics.ImLoggedInUseCase
import android.content.Context
import app.auth.persistence.GetAnonymousTokenUseCase
import app.auth.persistence.ResetPersistedAppDataUseCase
import app.navigation.routes.projectSelectorRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import logging.Logger
import menu.resources.R
import navigation.NavigationRoute
import result.Result

class MenuSwitchProjectPresenter(
    private val context: Context,
    private val getAnonymousTokenUseCase: GetAnonymousTokenUseCase,
    private val imLoggedInUseCase: ImLoggedInUseCase,
    private val resetPersistedAppDataUseCase: ResetPersistedAppDataUseCase,
) : LifecyclePresenter<MenuSwitchProjectPresenter.SwitchProjectView>() {

    interface SwitchProjectView : LifecycleOwner {
        fun navigate(command: (String) -> NavigationRoute)
        fun showError(error: String)
        fun showProjectName(projectName: String)
        fun dismiss()
        fun showSwitchProjectSelectorDialog(projectName: String)
        fun showSwitchProjectDialog(projectName: String)
    }

    private var projectName = ""

    /**
     * Shows the project of the persisted anonymous token; without one the row keeps its title.
     */
    override fun onViewBound(firstTime: Boolean) {
        perform {
            when (val token = await { getAnonymousTokenUseCase.getAnonymousToken() }) {
                is Result.Success -> {
                    projectName = token.value.getDisplayName()
                    view?.showProjectName(projectName)
                }

                is Result.Failure -> Logger.warn("No project to show in the menu")
            }
        }
    }

    /**
     * A signed-in user is told they will be signed out; otherwise the dialog tells they will
     * choose another project.
     */
    fun onSwitchProjectClicked() {
        perform {
            when (await { imLoggedInUseCase() }) {
                is Result.Success -> view?.showSwitchProjectDialog(projectName)
                is Result.Failure -> view?.showSwitchProjectSelectorDialog(projectName)
            }
        }
    }

    /**
     * Removes the data of the current project, then opens the project selector.
     */
    fun onSwitchProjectConfirmation() {
        perform {
            when (await { resetPersistedAppDataUseCase.resetPersistedAppData() }) {
                is Result.Success -> {
                    view?.navigate(projectSelectorRoute)
                    view?.dismiss()
                }

                is Result.Failure -> view?.showError(context.getString(R.string.switch_project_error))
            }
        }
    }

    /**
     * The dialog closes itself; the project stays as it is.
     */
    fun onSwitchProjectCancellation() {
    }
}
