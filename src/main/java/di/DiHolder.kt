package di

import app.appDi
import base.baseModule
import home.homeModule
import org.kodein.di.DI

/**
 * Extends appDi, so its bindings sit alongside the imported feature modules.
 */
private val diModule = DI {
  extend(appDi)
  import(homeModule)
  import(baseModule)
  import(poisFeatureModule)
}

object DiHolder {
  val di get() = diModule
}
