/*
 * module() builds a new Kodein module named hq, without bindings.
 */
package hq

import org.kodein.di.DI

object HqDiModule {
    fun module() = DI.Module("hq") {}
}
