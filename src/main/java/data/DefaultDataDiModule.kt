package data

import org.kodein.di.DI

/**
 * The data-layer bindings DiContainer adds; it has none of its own yet.
 */
object DefaultDataDiModule {
    val getModule = DI.Module(name = "defaultDataDiModule") {}
}
