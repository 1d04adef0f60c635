package di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import pois.PoisViewModel

val poisFeatureModule = DI.Module("PoisFeatureModule") {

  // Provider binding: every lookup builds a new PoisViewModel instance.
  bind<PoisViewModel>() with provider {
    PoisViewModel(
      observeSelectedPoiUseCase = instance(),
      resetPoiUseCase = instance()
    )
  }

}
