package app.di3

import org.kodein.di.DI

/**
 * The data layer: data sources, repositories and use cases that BindingsInitializer binds.
 */
object Di3Module {
    fun module() = DI.Module("di3", init = BindingsInitializer)
}
