package di.modules

import app.diModule
import data.dataModule
import network.networkModule
import org.kodein.di.DI

/**
 * Kodein rejects a binding repeated across these modules unless overriding is allowed.
 */
val di = DI {
    extend(diModule)
    import(networkModule)
    import(dataModule)
    import(mapFeatureModule)
}
