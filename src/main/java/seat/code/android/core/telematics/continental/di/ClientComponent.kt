/*
 * Builds the client's single Kodein container by merging the API, session API, local device,
 * domain, data and clientModule bindings, so any type bound in one module can be resolved from all
 * of them.
 */
package seat.code.android.core.telematics.continental.di

import org.kodein.di.DI

import seat.code.android.core.telematics.continental.api.di.apiInfrastructureModule
import seat.code.android.core.telematics.continental.api.session.di.sessionApiModule
import seat.code.android.core.telematics.continental.data.di.dataModule
import seat.code.android.core.telematics.continental.domain.di.domainModule
import seat.code.android.core.telematics.continental.local.di.deviceLocalModule

/**
 * A binding is looked up only when it is retrieved, so a module may request types bound by a
 * module imported after it.
 */
val clientComponent = DI {
    import(apiInfrastructureModule)
    import(sessionApiModule)
    import(deviceLocalModule)
    import(domainModule)
    import(dataModule)
    import(clientModule)
}
