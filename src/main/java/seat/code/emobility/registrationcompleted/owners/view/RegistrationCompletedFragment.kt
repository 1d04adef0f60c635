/*
 * Binds the registration-completed layout and sends its close and link-vehicle taps to
 * RegistrationCompletedPresenter, which drives the screen back through the View callbacks here.
 * Navigation requests from the presenter go, with the current context, to a navigate function
 * taken from registrationDi, and close shuts the screen.
 */
package seat.code.emobility.registrationcompleted.owners.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import navigation.NavigationRoute
import org.kodein.di.instance
import registrationbinding.RegistrationCompletedBinding
import registrationinjection.registrationDi
import registrationresources.R
import screen.closeScreen
import seat.code.emobility.registrationcompleted.owners.presentation.RegistrationCompletedPresenter

class RegistrationCompletedFragment : BindingFragment<RegistrationCompletedBinding>(R.layout.fragment_registration_completed), RegistrationCompletedPresenter.View {

    private val presenter: RegistrationCompletedPresenter by registrationDi.instance()

    /**
     * Injected function that takes a nullable context and a route builder; the navigate override
     * below forwards to it.
     */
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by registrationDi.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RegistrationCompletedBinding =
        RegistrationCompletedBinding.inflate(inflater, container, false)

    override fun navigate(command: (String) -> NavigationRoute) {
        navigate.invoke(context, command)
    }

    override fun close() {
        closeScreen()
    }

    override fun setupViews() {
        binding.registrationCompletedClose.setThrottledClickListener {
            presenter.onCloseClicked()
        }
        binding.registrationLinkVehicle.setThrottledClickListener {
            presenter.onLinkVehicleClicked()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // savedInstanceState is null only on first creation, so the flag is false after a restore.
        presenter.attachView(this, savedInstanceState == null)
    }

    companion object {
        fun create() = RegistrationCompletedFragment()
    }
}
