/*
 * Builds the side menu by filling container views with child fragments and by swapping the login
 * slot as the presenter reports the user's state. loadData places the entries that do not depend
 * on login. showLoggedInState and showError fill or empty the login-dependent slots, and a feature
 * flag read at call time gates each of them. Every child receives presenter::onCloseMenu as its
 * close callback, so closing from any entry goes through the presenter, while closeMenu runs the
 * callback given to Factory.create.
 */
package menu.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.requireAppFeatures
import app.di.eager.DiHolder
import app.ui.base.LazyBindingFragment
import appversion.AppVersionFragment
import fragments.clear
import fragments.replace
import menu.R
import menu.databinding.MenuComposerBinding
import menu.MenuComposerPresenter
import menu.MenuComposerPresenter.MenuComposerView
import org.kodein.di.instance
import util.noOp

class MenuComposerFragment :
    LazyBindingFragment<MenuComposerBinding>(R.layout.d_rv_menu_composer),
    MenuComposerView {

    /**
     * Invoked by closeMenu. Assigned only in create.
     */
    private var closeCallback: (() -> Unit)? = null
    private val presenter: MenuComposerPresenter by DiHolder.di.instance()
    private val navigate: NavigateAction by DiHolder.di.instance()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MenuComposerBinding.inflate(inflater, container, false)

    /**
     * Public entry for callers that hold this fragment; it makes the same presenter call as
     * refreshOnResume.
     */
    fun refresh() {
        presenter.onUpdateUserLoginView()
    }

    /**
     * Error path: the divider is hidden, the login slot gets a LoginFragment, and each enabled
     * login-dependent slot is cleared using the fragment type that showLoggedInState places there.
     * Slots whose flag is off are left alone, since showLoggedInState does not fill them either.
     */
    override fun showError() {
        binding.divider.visibility = View.GONE
        replace(R.id.menuLoginItem) { LoginFragment.create(presenter::onCloseMenu) }

        if (requireAppFeatures().isNotificationsVisible) {
            clear<MenuNotificationsFragment>(R.id.menuNotificationItem)
        } else {
            noOp()
        }

        if (requireAppFeatures().isMenuItemVisible) {
            clear<MenuItemFragment>(R.id.menuItem)
        } else {
            noOp()
        }

        if (requireAppFeatures().isAccountVisible) {
            clear<MenuAccountFragment>(R.id.menuAccountItem)
        } else {
            noOp()
        }

        if (requireAppFeatures().isServiceHoursVisible) {
            clear<MenuServiceHoursFragment>(R.id.menuServiceHoursItem)
        } else {
            noOp()
        }
    }

    override fun closeMenu() {
        closeCallback?.invoke()
    }

    /**
     * Mirrors showError slot by slot: the same four flags decide which entries appear, but here
     * the login slot gets MenuLoggedInFragment instead of LoginFragment.
     */
    override fun showLoggedInState() {
        binding.divider.visibility = View.VISIBLE

        replace(R.id.menuLoginItem) { MenuLoggedInFragment.create(presenter::onCloseMenu) }

        if (requireAppFeatures().isNotificationsVisible) {
            replace(R.id.menuNotificationItem) { MenuNotificationsFragment.create(presenter::onCloseMenu) }
        } else {
            noOp()
        }

        if (requireAppFeatures().isMenuItemVisible) {
            replace(R.id.menuItem) { MenuItemFragment.create(presenter::onCloseMenu) }
        } else {
            noOp()
        }

        if (requireAppFeatures().isAccountVisible) {
            replace(R.id.menuAccountItem) { MenuAccountFragment.create(presenter::onCloseMenu) }
        } else {
            noOp()
        }

        if (requireAppFeatures().isServiceHoursVisible) {
            replace(R.id.menuServiceHoursItem) { MenuServiceHoursFragment.create(presenter::onCloseMenu) }
        } else {
            noOp()
        }
    }

    override fun setupViews() {
        var lastClick = 0L

        binding.appVersion.setOnClickListener {
            // Ignores repeated clicks within the threshold
            val threshold = 1000L

            val elapsedRealtime = SystemClock.elapsedRealtime()

            // Debounced like the other entries; with the 1000 ms threshold, clicks at 2000 and
            // 2900 ms produce one onAppVersionClicked call.
            if (elapsedRealtime - lastClick > threshold) {
                lastClick = SystemClock.elapsedRealtime()
                presenter.onAppVersionClicked()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Passes true only when there is no saved state, that is, on first creation rather than on
        // restore.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun refreshOnResume() {
        presenter.onUpdateUserLoginView()
    }

    /**
     * None of these slots depend on login state. The switch-project divider follows its flag both
     * ways, and the main list in menuComposerRecyclerView is always placed, last.
     */
    override fun loadData() {
        if (requireAppFeatures().isContactSupportVisible) {
            replace(R.id.menuMessages) { ContactSupportFragment.create(presenter::onCloseMenu) }
        } else {
            noOp()
        }

        if (requireAppFeatures().isAppVersionVisible) {
            replace(R.id.menuAppVersion) { AppVersionFragment.create() }
        } else {
            noOp()
        }

        if (requireAppFeatures().isSwitchProjectVisible) {
            binding.dividerSwitchProject.visibility = View.VISIBLE
            replace(R.id.menuSwitchProjectItem) { MenuSwitchProjectFragment.create(presenter::onCloseMenu) }
        } else {
            binding.dividerSwitchProject.visibility = View.GONE
        }

        replace(R.id.menuComposerRecyclerView) { MenuFragment.create(presenter::onCloseMenu) }
    }

    companion object Factory {
        /**
         * The callback is kept only on this instance; a fragment built without create has none,
         * and closeMenu then does nothing.
         */
        fun create(onCloseMenu: () -> Unit) = MenuComposerFragment().also {
            it.closeCallback = onCloseMenu
        }
    }
}
