/*
 * Builds the app-wide container from diModule and adds the map feature bindings.
 */
package di.modules

import app.di.diModule
import org.kodein.di.DI

object AppDi {
    val di = DI {
        extend(diModule)
        import(mapFeatureModule)
    }
}
