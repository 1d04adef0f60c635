package app.lazymodule

import org.kodein.di.DI

/**
 * The bindings lazyDi adds on top of the root container; it has none of its own yet.
 */
val lazyModule = DI.Module(name = "lazyModule") {}
