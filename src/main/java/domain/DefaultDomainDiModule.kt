package domain

import org.kodein.di.DI

/**
 * The domain-layer bindings DiContainer adds; it has none of its own yet.
 */
object DefaultDomainDiModule {
    val getModule = DI.Module(name = "defaultDomainDiModule") {}
}
