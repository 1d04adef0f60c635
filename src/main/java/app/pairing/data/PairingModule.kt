package app.pairing.data

import app.pairing.domain.ValidatePairingCodeUseCase
import app.pairing.requestcode.domain.RequestPairingCodeUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * The pairing data source and use cases, over the app's Retrofit.
 */
val pairingModule = DI.Module(name = "pairing") {
    bindProvider { PairingDataSource(instance()) }
    bindProvider { RequestPairingCodeUseCase(instance()) }
    bindProvider { ValidatePairingCodeUseCase(instance()) }
}
