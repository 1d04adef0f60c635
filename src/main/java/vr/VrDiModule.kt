/*
 * An empty dependency module named vr, with no bindings for importers.
 */
package vr

import org.kodein.di.DI

object VrDiModule {
    fun module() = DI.Module("vr") {}
}
