/*
 * An empty dependency module named zt, with no bindings for importers.
 */
package zt

import org.kodein.di.DI

object ZtDiModule {
    fun module() = DI.Module("zt") {}
}
