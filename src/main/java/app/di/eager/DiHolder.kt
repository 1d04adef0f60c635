package app.di.eager

import app.basemodule.baseModule
import app.di.diModule
import app.mainmodule.mainModule
import org.kodein.di.DI

/**
 * Unlike lazyDi, this container is built as soon as di is initialised.
 */
val di = DI {
    extend(diModule)
    import(mainModule)
    import(eagerModule)
    import(baseModule)
}

/**
 * The same container, under the name the menu screens read it by.
 */
object DiHolder {
    val di get() = app.di.eager.di
}
