/*
 * Shows a notifications entry whose click asks the injected MenuNotificationsPresenter to act, and
 * carries out the presenter's navigation and dismiss requests through NotificationsView.
 * Navigation goes through an injected function given the fragment's context, and dismiss runs the
 * callback passed to create, doing nothing if that was null.
 */
package menu.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import navigation.NavigationRoute
import app.ui.base.BindingFragment
import menu.MenuNotificationsPresenter
import menu.databinding.NotificationsBinding
import menu.di.menuDI
import menu.resources.R
import org.kodein.di.instance

internal class MenuNotificationsFragment : BindingFragment<NotificationsBinding>(R.layout.notifications),
    MenuNotificationsPresenter.NotificationsView {
    private val presenterMenu by menuDI.instance<MenuNotificationsPresenter>()
    private val navigate by menuDI.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    private var dismissAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NotificationsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // lastClick lives in the listener's closure, so each setupViews call starts a fresh
        // window. The check is strict, so clicks exactly 1000 ms apart are dropped; for example a
        // click at 5000 fires, 5800 is dropped and 6001 fires.
        var lastClick = 0L
        // Ignores clicks that follow the previous one within a second.
        binding.notifications.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClick > 1000L) {
                lastClick = SystemClock.elapsedRealtime()
                presenterMenu.onNotificationsClicked()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // firstTime is false when restoring from saved state and true only on first creation.
        presenterMenu.attachView(this, savedInstanceState == null)
    }

    override fun showMenuAction(command: (String) -> NavigationRoute) {
        // context may be null when detached; it is passed on unchanged.
        navigate(context, command)
    }

    override fun dismiss() {
        dismissAction?.invoke()
    }

    companion object {
        fun create(dismissAction: (() -> Unit)?): MenuNotificationsFragment {
            val instance = MenuNotificationsFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
