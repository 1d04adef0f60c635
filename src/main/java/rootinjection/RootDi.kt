package rootinjection

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance
import selbetec.presentation.MainServiceComposerPresenter
import serviceselector.ServiceSelectorPresenter

val rootDi = DI {
    extend(app.di.diModule)
    bindProvider { MainServiceComposerPresenter(instance(), instance(), instance()) }
    bindProvider { ServiceSelectorPresenter(instance(), instance()) }
}
