package menu.ui

import app.ui.base.SingleFragmentActivity

/**
 * Shows the menu (deep link host "menu", app.navigation.routes.menuRoute). Closing the menu
 * closes this screen and returns to the one that opened it.
 */
class MenuActivity : SingleFragmentActivity() {
    override fun createContentFragment() = MenuComposerFragment.create(::finish)
}
