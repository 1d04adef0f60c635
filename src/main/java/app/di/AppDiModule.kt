/*
 * Builds one Kodein root container by importing a list of feature and core modules, then exposes
 * that same container through an object property.
 */
package app.di

import app.di3.Di3Module
import di.poisDataModule
import c20.C20DiModule
import d00.D00DiModule
import du.DuDiModule
import h20.H20DiModule
import hq.HqDiModule
import org.kodein.di.DI
import seat.code.emobility.api.di.apiModule
import vr.VrDiModule
import zt.ZtDiModule

val diModule = DI {
    // importOnce ignores a module already imported under the same name rather than failing on it.
    importOnce(CoreDiModule.module())
    importOnce(VrDiModule.module())
    importOnce(Di3Module.module())
    importOnce(apiModule)
    importOnce(HqDiModule.module())
    importOnce(C20DiModule.module())
    importOnce(D00DiModule.module())
    importOnce(H20DiModule.module())
    importOnce(DuDiModule.module())
    importOnce(ZtDiModule.module())
    importOnce(poisDataModule)
}

/**
 * The root container under the name di2.DiContainer reads it by.
 */
object AppDiModule {
    /**
     * The full package path is needed because an unqualified diModule here would refer back to
     * this getter itself.
     */
    val diModule: DI get() = app.di.diModule
}
