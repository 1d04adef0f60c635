/*
 * Drives a service selector view from two user-service streams. When a view is bound, it starts
 * collecting the selected-service stream and the services-list stream. Each selected service
 * pushes its name to the view. Each list emission recounts the services to decide whether the
 * selected-service view and selector sheet are shown. Resuming requests a refresh of the services,
 * and all view calls go through a nullable view.
 */
package selbetec.presentation

import app.ui.LifecycleOwner
import app.usecase.RefreshUserServiceUseCase
import app.usecase.SelectedUserServiceStreamUseCase
import app.usecase.UserServicesStreamUseCase
import kotlinx.coroutines.flow.FlowCollector
import lifecycle.LifecyclePresenter
import app.model.UserService

class MainServiceComposerPresenter(
    private val refreshUserServiceUseCase: RefreshUserServiceUseCase,
    private val userServicesStreamUseCase: UserServicesStreamUseCase,
    private val selectedUserServiceStreamUseCase: SelectedUserServiceStreamUseCase,
) : LifecyclePresenter<MainServiceComposerPresenter.View>() {
    interface View : LifecycleOwner {

        fun showSelectedServiceName(serviceName: String)

        fun openServiceSelectorSheet()

        fun hideServiceSelectorSheetView()

        fun showSelectedServiceView()

        fun hideSelectedServiceView()
    }

    override fun onResume() {
        perform { refreshUserServices() }
    }

    fun onServiceSelected() {
        perform {
            view?.openServiceSelectorSheet()
        }
    }

    /* INITIALIZERS */

    override fun onViewBound(firstTime: Boolean) {
        // firstTime is not checked, so every bind starts both collections again.
        subscribeToSelectedUserServiceChanges()
        subscribeToUserServicesChanges()
    }

    private fun subscribeToSelectedUserServiceChanges() = bg {
        selectedUserServiceStreamUseCase()
            .collect(
                SelectedServiceCollector()
            )
    }

    private fun subscribeToUserServicesChanges() = bg {
        userServicesStreamUseCase().collect(UserServicesCollector())
    }

    /* COLLECTORS */

    private inner class SelectedServiceCollector : FlowCollector<UserService?> {
        override suspend fun emit(value: UserService?) =
            value.updateSelectedUserService()
    }

    private inner class UserServicesCollector : FlowCollector<List<UserService>> {
        /**
         * The emitted list itself is ignored; the count is read again through getUserServicesSize.
         */
        override suspend fun emit(value: List<UserService>) = checkServiceVisibility()
    }

    /* SUBSCRIBERS */

    private fun UserService?.updateSelectedUserService() = perform {
        // A null selection returns early, so the view keeps whatever name it last showed.
        val serviceName = this@updateSelectedUserService?.name ?: return@perform
        view?.showSelectedServiceName(serviceName)
    }

    private fun checkServiceVisibility() = perform {
        val visibleServicesCount = getUserServicesSize()
        // With 0 or 1 services there is nothing to choose, so both views are hidden; with 2 or
        // more, only the selected-service view is shown and the sheet stays as it was.
        if (visibleServicesCount <= 1) {
            hideSelectedService()
            hideServiceSelectorSheet()
        } else {
            showSelectedService()
        }
    }

    /**
     * Reads the stream's current value rather than the list passed to emit.
     */
    private suspend fun getUserServicesSize() = await { userServicesStreamUseCase().value.size }

    /* REQUESTS */

    private suspend fun refreshUserServices() {
        await { refreshUserServiceUseCase() }
    }

    /* VIEW */

    private fun hideSelectedService() = perform {
        view?.hideSelectedServiceView()
    }

    private fun hideServiceSelectorSheet() = perform {
        view?.hideServiceSelectorSheetView()
    }

    private fun showSelectedService() = perform {
        view?.showSelectedServiceView()
    }

    companion object {
    }
}
