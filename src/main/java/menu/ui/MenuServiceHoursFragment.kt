/*
 * Shows a service hours entry whose click is forwarded to the injected MenuServiceHoursPresenter,
 * which answers through ServiceHoursView by asking for navigation or dismissal. showContent
 * forwards the route builder and the current context to an injected navigate function, and dismiss
 * runs the callback given to create, if any.
 */
package menu.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import navigation.NavigationRoute
import app.ui.base.BindingFragment
import menu.MenuServiceHoursPresenter
import menu.databinding.ServiceHoursBinding
import menu.di.menuDI
import menu.resources.R
import org.kodein.di.instance

internal class MenuServiceHoursFragment : BindingFragment<ServiceHoursBinding>(R.layout.service_hours),
    MenuServiceHoursPresenter.ServiceHoursView {
    private val presenterMenu by menuDI.instance<MenuServiceHoursPresenter>()
    private val navigate by menuDI.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    private var dismissAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ServiceHoursBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // The timestamp is held per setupViews call; with clicks at 10000, 10400 and 11200 ms only
        // the first and last reach the presenter, since 400 is not over 1000 but 1200 is.
        var lastClick = 0L
        // Ignores clicks that follow the previous one within a second.
        binding.menuServiceHours.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClick > 1000L) {
                lastClick = SystemClock.elapsedRealtime()
                presenterMenu.onServiceHoursClicked()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // firstTime is true only when there is no saved state, which is first creation.
        presenterMenu.attachView(this, savedInstanceState == null)
    }

    override fun showContent(command: (String) -> NavigationRoute) {
        // The context passed here is null once the fragment is detached.
        navigate(context, command)
    }

    override fun dismiss() {
        // No-op when create received null.
        dismissAction?.invoke()
    }

    companion object {
        fun create(dismissAction: (() -> Unit)?): MenuServiceHoursFragment {
            val instance = MenuServiceHoursFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
