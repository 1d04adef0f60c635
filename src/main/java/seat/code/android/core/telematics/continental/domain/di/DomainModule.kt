/*
 * Module for the client's domain layer, filled by DomainModuleInit.
 */
package seat.code.android.core.telematics.continental.domain.di

import org.kodein.di.DI

internal val domainModule = DI.Module(name = "continental:domain", init = DomainModuleInit)
