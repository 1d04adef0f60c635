package menu.di

import app.di.eager.DiHolder
import menu.MenuItemPresenter
import menu.MenuNotificationsPresenter
import menu.MenuPresenter
import menu.MenuServiceHoursPresenter
import menu.MenuSwitchProjectPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * The menu rows' presenters. It extends the eager container, so the rows share its project data
 * (the anonymous token and its cache) with the rest of the menu.
 */
val menuDI = DI {
    extend(DiHolder.di)
    bindProvider { MenuPresenter(instance()) }
    bindProvider { MenuNotificationsPresenter(instance()) }
    bindProvider { MenuServiceHoursPresenter(instance()) }
    bindProvider { MenuSwitchProjectPresenter(instance(), instance(), instance(), instance()) }
    bindProvider { MenuItemPresenter() }
}
