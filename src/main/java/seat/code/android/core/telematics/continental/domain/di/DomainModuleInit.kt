/*
 * Adds the session token use case to the domain bindings.
 */
package seat.code.android.core.telematics.continental.domain.di

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

import seat.code.android.core.telematics.continental.domain.RequestSessionTokenUseCase

internal val DomainModuleInit: DI.Builder.() -> Unit = {
    bindProvider {
        RequestSessionTokenUseCase(
            sessionRepository = instance()
        )
    }
}
