/*
 * Root container: extends the app module, imports the main presenter bindings, and builds a new
 * composer and service selector presenter on each request.
 */
package rootinjection

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance
import selbetec.presentation.MainServiceComposerPresenter
import serviceselector.ServiceSelectorPresenter
import ui.main.mainPresenterModule

val rootDi = DI {
    extend(app.di.diModule)
    import(mainPresenterModule)
    bindProvider { MainServiceComposerPresenter(instance(), instance(), instance()) }
    bindProvider { ServiceSelectorPresenter(instance(), instance()) }
}
