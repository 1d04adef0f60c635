/*
 * Supplies an empty Kodein module named "d00" that binds nothing.
 */
package d00

import org.kodein.di.DI

object D00DiModule {
    /**
     * Each call builds a new module object.
     */
    fun module() = DI.Module("d00") {}
}
