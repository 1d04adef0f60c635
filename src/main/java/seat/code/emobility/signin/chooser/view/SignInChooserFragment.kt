/*
 * Shows the sign-in chooser, whose title and sign-in and sign-up buttons are wired to
 * SignInChooserPresenter. The presenter sets the title through setProjectName or showDefaultTitle.
 * It asks for navigation or closing through the View callbacks here, and navigation goes with the
 * current context to a function from signInDi.
 */
package seat.code.emobility.signin.chooser.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import navigation.NavigationRoute
import org.kodein.di.instance
import screen.closeScreen
import seat.code.emobility.signin.chooser.presentation.SignInChooserPresenter
import signinbinding.SignInChooserBinding
import signininjection.signInDi
import signinresources.R

class SignInChooserFragment : BindingFragment<SignInChooserBinding>(R.layout.fragment_sign_in), SignInChooserPresenter.View {

    private val presenter: SignInChooserPresenter by signInDi.instance()

    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by signInDi.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignInChooserBinding =
        SignInChooserBinding.inflate(inflater, container, false)

    override fun setProjectName(projectName: String) {
        // Fills the project name into the sign_in_title_with_project format string;
        // showDefaultTitle writes the same view, so whichever is called last wins.
        binding.title.text = getString(R.string.sign_in_title_with_project, projectName)
    }

    override fun navigate(command: (String) -> NavigationRoute) {
        navigate.invoke(context, command)
    }

    override fun close() {
        closeScreen()
    }

    override fun setupViews() {
        binding.signIn.setThrottledClickListener {
            presenter.onSignInClicked()
        }
        binding.signUp.setThrottledClickListener {
            presenter.onSignUpClicked()
        }
    }

    override fun showDefaultTitle() {
        binding.title.text = getString(R.string.sign_in_title)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Passes true only when there is no saved state, that is on first creation.
        presenter.attachView(this, savedInstanceState == null)
    }

    companion object {
        fun create() = SignInChooserFragment()
    }
}
