/*
 * The help row. A click goes to a presenter, which is attached once content setup starts. The
 * presenter reaches back through showMenuAction and dismiss. Those two methods use the container's
 * navigation function and the close callback handed to create.
 */
package menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import menu.MenuItemPresenter
import menu.databinding.MenuHelpBinding
import menu.di.menuDI
import menu.resources.R
import navigation.NavigationRoute
import org.kodein.di.instance

/**
 * The help row.
 */
internal class MenuItemFragment : BindingFragment<MenuHelpBinding>(R.layout.menu_help),
    MenuItemPresenter.MenuItemView {
    /**
     * The menu container binds this as a provider, so each fragment gets its own presenter.
     */
    private val presenter by menuDI.instance<MenuItemPresenter>()
    private val navigate by menuDI.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    private var dismissAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MenuHelpBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // The throttled listener guards against repeated taps; the presenter decides what help
        // does.
        binding.menuHelp.setThrottledClickListener { presenter.showHelp() }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // firstTime is true only when there is no saved state, so it is false after recreation.
        presenter.attachView(this, savedInstanceState == null)
    }

    /**
     * This passes the fragment's context, which may be null once the fragment has detached.
     */
    override fun showMenuAction(route: (String) -> NavigationRoute) {
        navigate(context, route)
    }

    /**
     * If create was given null, this does nothing.
     */
    override fun dismiss() {
        dismissAction?.invoke()
    }

    companion object {
        /**
         * dismissAction is kept only on this instance; after a system recreation dismiss() does
         * nothing.
         */
        fun create(dismissAction: (() -> Unit)?): MenuItemFragment {
            val instance = MenuItemFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
