/*
 * Shows the login entry of the menu. A debounced click asks the presenter to show login, and the
 * presenter answers through showContent or dismiss. showContent navigates with the route builder
 * the presenter passes, and dismiss runs the close callback handed to Factory.create.
 */
package menu.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.eager.DiHolder
import app.ui.base.BindingFragment
import menu.R
import menu.databinding.LoginBinding
import menu.presentation.LoginPresenter
import menu.presentation.LoginPresenter.LoginView
import navigation.NavigationRoute
import org.kodein.di.instance

class LoginFragment :
    BindingFragment<LoginBinding>(R.layout.d_rv_login),
    LoginView {

    /**
     * Set only by Factory.create; if it is null, dismiss is a no-op.
     */
    private var closeCallback: (() -> Unit)? = null
    private val presenter: LoginPresenter by DiHolder.di.instance()
    private val navigate: NavigateAction by DiHolder.di.instance()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LoginBinding.inflate(inflater, container, false)

    override fun showContent(command: (String) -> NavigationRoute) {
        navigate(context, command)
    }

    override fun dismiss() {
        closeCallback?.invoke()
    }

    override fun setupViews() {
        var lastClick = 0L

        binding.login.setOnClickListener {
            // Ignores repeated clicks within the threshold
            val threshold = 1000L

            val elapsedRealtime = SystemClock.elapsedRealtime()

            // A click counts only once more than 1000 ms have passed since the last accepted
            // click, so a quick double tap opens login once.
            if (elapsedRealtime - lastClick > threshold) {
                lastClick = SystemClock.elapsedRealtime()
                presenter.showLogin()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        presenter.attachView(this, savedInstanceState == null)
    }

    companion object Factory {
        fun create(closeMenu: (() -> Unit)?) = LoginFragment().also {
            it.closeCallback = closeMenu
        }
    }
}
