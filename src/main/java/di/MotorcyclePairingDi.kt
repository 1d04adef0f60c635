/*
 * Builds the pairing screen's container over the app module, adding the pairing module and a
 * presenter made fresh on each request.
 */
package di

import app.di.diModule
import app.pairing.PairingCodeVerificationPresenter
import app.pairing.data.pairingModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import progress.LoadingController

/**
 * The pairing code verification screen's container.
 */
val motorcyclePairingDi = DI {
    extend(diModule)
    // importOnce skips the module if it is already imported.
    importOnce(pairingModule)
    bindProvider { PairingCodeVerificationPresenter(instance(), instance(), instance()) }
    bindSingleton { LoadingController() }
}
