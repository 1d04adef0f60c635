package di2

import org.kodein.di.DI

/**
 * The presentation-layer bindings DiContainer adds; it has none of its own yet.
 */
object DefaultPresentationDiModule {
    val getModule = DI.Module(name = "defaultPresentationDiModule") {}
}
