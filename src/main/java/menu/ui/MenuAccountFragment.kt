/*
 * The account row shows no content. Its one click opens profile editing and then runs the close
 * callback handed to create.
 */
package menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.navigation.routes.editProfileRoute
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import menu.databinding.MenuAccountBinding
import menu.di.menuDI
import menu.resources.R
import navigation.NavigationRoute
import org.kodein.di.instance

/**
 * The account row, shown while signed in: opens the user's profile and closes the menu.
 */
internal class MenuAccountFragment : BindingFragment<MenuAccountBinding>(R.layout.menu_account) {
    /**
     * The navigation function is taken from the menu container on first use.
     */
    private val navigate by menuDI.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    /**
     * This is set only by create and is not saved. A fragment the system recreates has null here,
     * so a click then only navigates.
     */
    private var dismissAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MenuAccountBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.menuAccount.setThrottledClickListener {
            // Navigation runs before dismissing, while the fragment still has its context.
            navigate(context, editProfileRoute)
            dismissAction?.invoke()
        }
    }

    /**
     * The row loads nothing, so this is left empty.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Use this instead of the constructor, so the close callback is attached.
         */
        fun create(dismissAction: (() -> Unit)?): MenuAccountFragment {
            val instance = MenuAccountFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
