/*
 * module() returns a new, empty Kodein module named h20 on each call.
 */
package h20

import org.kodein.di.DI

object H20DiModule {
    fun module() = DI.Module("h20") {}
}
