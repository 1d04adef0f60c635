package menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import menu.databinding.MenuLoggedInBinding
import menu.resources.R

/**
 * The row in the login slot while signed in: it tells the user so, and has no action.
 */
internal class MenuLoggedInFragment : BindingFragment<MenuLoggedInBinding>(R.layout.menu_logged_in) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MenuLoggedInBinding.inflate(inflater, container, false)

    override fun setupContent(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * The row has no action, so the close callback is not kept.
         */
        fun create(@Suppress("UNUSED_PARAMETER") dismissAction: (() -> Unit)?) = MenuLoggedInFragment()
    }
}
