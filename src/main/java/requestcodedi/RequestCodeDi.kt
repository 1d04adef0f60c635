/*
 * Container for the pairing code request screen, adding pairing bindings to the app module.
 */
package requestcodedi

import app.di.diModule
import app.pairing.data.pairingModule
import app.pairing.requestcode.MotorcyclePairingRequestCodePresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import progress.LoadingController

/**
 * The pairing code request screen's container.
 */
val requestCodeDI = DI {
    extend(diModule)
    importOnce(pairingModule)
    bindProvider { MotorcyclePairingRequestCodePresenter(instance(), instance()) }
    // One LoadingController is shared across the container, while each presenter request builds a
    // new presenter.
    bindSingleton { LoadingController() }
}
