package di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import seat.code.emobility.pois.presentation.PoiSheetPresenter

val poisFeatureModule = DI.Module("PoisFeatureModule") {

  // Provider binding: every lookup builds a new PoiSheetPresenter instance.
  bind<PoiSheetPresenter>() with provider {
    PoiSheetPresenter(
      observeSelectedPoiUseCase = instance(),
      resetPoiUseCase = instance()
    )
  }

}
