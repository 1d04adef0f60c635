/*
 * module() builds a new Kodein module named du that binds nothing.
 */
package du

import org.kodein.di.DI

object DuDiModule {
    fun module() = DI.Module("du") {}
}
