/*
 * Builds one Kodein container that inherits every binding of the app container and imports the
 * data, domain and presentation modules.
 */
package di2

import app.di.AppDiModule
import data.DefaultDataDiModule
import domain.DefaultDomainDiModule
import org.kodein.di.DI

internal object DiContainer {

    val di = DI(init = {
        extend(AppDiModule.diModule)
        import(DefaultDataDiModule.getModule)
        import(DefaultDomainDiModule.getModule)
        import(DefaultPresentationDiModule.getModule)
    })
}
