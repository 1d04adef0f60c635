/*
 * Supplies an empty Kodein module named c20, with no bindings.
 */
package c20

import org.kodein.di.DI

object C20DiModule {
    fun module() = DI.Module("c20") {}
}
