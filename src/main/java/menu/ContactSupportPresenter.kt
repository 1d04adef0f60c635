/*
 * Handles a tap on the contact-support menu entry by reading the persisted anonymous token and
 * keeping its project code. Two fixed project codes open an email to a fixed address. Every other
 * code, and a token that fails to load, goes through updateSupportLink to a support route. In each
 * case the view is then dismissed and a tap event is tracked. Tracking runs even with no view
 * attached.
 */
package menu

import app.analytics.event.UserTapsOnEvent
import app.errors.TokenError
import app.auth.persistence.GetAnonymousTokenUseCase
import app.config.requireAppConfig
import navigation.NavigationRoute
import app.navigation.routes.contactSupportRoute
import app.navigation.routes.webviewRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import result.Result
import tracking.Tracker

class ContactSupportPresenter(
    private val tracker: Tracker,
    private val getPersistedAnonymousTokenUseCase: GetAnonymousTokenUseCase
) : LifecyclePresenter<ContactSupportPresenter.ContactSupportView>() {

    interface ContactSupportView : LifecycleOwner {
        fun showSupportMessage(message: (String) -> NavigationRoute)
        fun dismiss()
        fun openEmail(email: String)
    }

    /**
     * Keeps only the projectCode of a loaded token, so callers see either a TokenError or that
     * single string.
     */
    private fun loadAnonymousToken(): Result<TokenError, String> {

        return getPersistedAnonymousTokenUseCase.getAnonymousToken().map {
            it.projectCode
        }
    }

    /**
     * The match is exact and case-sensitive, so any other value counts as an external user,
     * including an empty one or a code differing only in case.
     */
    private fun isInternalUser(project: String): Boolean {
        return project == "porschefactory" || project == "Mobility@Porsche"
    }

    fun onContactSupportClicked() {
        when (val result = loadAnonymousToken()) {
            is Result.Failure -> {
                updateSupportLink()
            }
            is Result.Success -> {
                val isInternalUser = isInternalUser(result.value)

                when (isInternalUser) {
                    false -> updateSupportLink()
                    true -> {
                        view?.openEmail("mitarbeitermobilität@mobility.example")
                    }
                }
            }
        }

        view?.dismiss()
        tracker.track(UserTapsOnEvent("Hamburger Menu", "Contacted Support"))
    }

    private fun updateSupportLink() {
        val serviceNumber = requireAppConfig().contactSupportUrl
        view?.let { view ->
            val message = when {
                serviceNumber.isEmpty() -> contactSupportRoute
                else -> webviewRoute(serviceNumber)
            }

            view.showSupportMessage(message)
        }
    }

    companion object
}
