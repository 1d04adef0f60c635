/*
 * The email and password form. On submit it sends the typed credentials to SignInFormPresenter,
 * then does what the presenter asks: it shows or hides an error text, enables or disables the
 * submit button, navigates or closes. Both the presenter and the navigate function come from
 * signInDi.
 */
package signinform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import navigation.NavigationRoute
import org.kodein.di.instance
import screen.closeScreen
import signinbinding.SignInFormBinding
import signininjection.signInDi
import signinresources.R
import views.disable
import views.enable
import views.hide
import views.show

/**
 * The email and password form of the sign-in screen.
 */
class SignInFormFragment : BindingFragment<SignInFormBinding>(R.layout.fragment_sign_in_form), SignInFormPresenter.View {

    /**
     * signInDi binds this presenter as a provider, so each fragment instance gets its own.
     */
    private val presenter: SignInFormPresenter by signInDi.instance()

    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by signInDi.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignInFormBinding =
        SignInFormBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.signInSubmit.setThrottledClickListener {
            // The fields are read at click time, so the presenter gets what is typed when the
            // button is tapped.
            presenter.onSignInClicked(binding.email.text.toString(), binding.password.text.toString())
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Passing savedInstanceState == null tells the presenter whether this is a fresh screen or
        // a restored one.
        presenter.attachView(this, savedInstanceState == null)
    }

    /**
     * Both errors share one TextView, so showing one replaces the other's text.
     */
    override fun showWrongCredentialsError() {
        binding.error.setText(R.string.sign_in_wrong_credentials)
        binding.error.show()
    }

    override fun showUnavailableError() {
        binding.error.setText(R.string.sign_in_unavailable)
        binding.error.show()
    }

    override fun hideError() {
        binding.error.hide()
    }

    override fun enableSignIn() {
        binding.signInSubmit.enable()
    }

    override fun disableSignIn() {
        binding.signInSubmit.disable()
    }

    override fun navigate(route: (String) -> NavigationRoute) {
        // context is null while the fragment is detached; the injected function takes a nullable
        // Context.
        navigate.invoke(context, route)
    }

    override fun close() {
        closeScreen()
    }

    companion object {
        fun create() = SignInFormFragment()
    }
}
