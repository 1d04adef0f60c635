package seat.code.emobility.phoneverification.di

import app.di.CoreDiModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import progress.LoadingController
import seat.code.emobility.phoneverification.presentation.PhoneVerificationPresenter

/**
 * The phone verification screen's container.
 */
object Injector {
    private val di = DI {
        import(CoreDiModule.module())
        bindProvider { PhoneVerificationPresenter(instance()) }
        bindSingleton { LoadingController() }
    }

    fun di() = di
}
