/*
 * Builds one Kodein container from the app module and the pois feature module, and exposes it
 * through DiHolder.di.
 */
package di

import app.di.diModule as appDi
import org.kodein.di.DI

private val diModule = DI {
  extend(appDi)
  import(poisFeatureModule)
}

object DiHolder {
  val di get() = diModule
}
