/*
 * Streams the user's services to the view and, when one is clicked, selects that service and then
 * closes the view.
 */
package serviceselector

import app.model.UserService
import app.ui.LifecycleOwner
import app.usecase.SelectUserServiceUseCase
import app.usecase.UserServicesStreamUseCase
import lifecycle.LifecyclePresenter
import logging.Logger

/**
 * Lists the user's services and selects the one picked; the sheet closes after a pick.
 */
class ServiceSelectorPresenter(
    private val userServicesStreamUseCase: UserServicesStreamUseCase,
    private val selectUserServiceUseCase: SelectUserServiceUseCase,
) : LifecyclePresenter<ServiceSelectorPresenter.View>() {
    interface View : LifecycleOwner {

        fun showServices(services: List<UserService>)

        fun close()
    }

    override fun onViewBound(firstTime: Boolean) {
        bg {
            // Each list the stream emits replaces the shown one, applied to the view through
            // perform.
            userServicesStreamUseCase().collect { services ->
                perform { view?.showServices(services) }
            }
        }
    }

    fun onServiceClicked(userService: UserService) = perform {
        // The view closes whether the selection succeeds or fails. A Left is only logged, with the
        // service id and the error.
        await { selectUserServiceUseCase(userService.id) }
            .onLeft { Logger.warn("User service ${userService.id} not selected. Error: $it") }
        view?.close()
    }
}
