/*
 * Builds a Kodein container on first use that extends diModule and imports lazyModule.
 */
package app.di.lazy

import app.di.diModule
import app.lazymodule.lazyModule
import org.kodein.di.DI

val lazyDi = DI.lazy {
    extend(diModule)
    import(lazyModule)
}
