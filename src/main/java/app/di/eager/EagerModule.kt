package app.di.eager

import core.threading.bgDispatcher
import core.threading.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import menu.ContactSupportPresenter
import menu.MenuComposerPresenter
import menu.presentation.LoginPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * The presenters of the menu composer and of its rows that read the eager container. Each
 * presenter is new per screen: its scopes end with its view.
 */
val eagerModule = DI.Module("eager") {
    bindProvider {
        MenuComposerPresenter(
            CoroutineScope(mainDispatcher + SupervisorJob()),
            CoroutineScope(bgDispatcher + SupervisorJob()),
            instance(),
        )
    }
    bindProvider { ContactSupportPresenter(instance(), instance()) }
    bindProvider { LoginPresenter() }
}
