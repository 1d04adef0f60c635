package di.modules

import charger.ChargerApi
import charger.ChargerRepository
import mapsheet.MotorcycleDashboardMapSheetPresenter
import motorcycle.data.MotorcycleApiMineRepository
import motorcycle.data.MotorcycleMineRepository
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import report.ReportViewModel

/**
 * Every binding here is a provider, so each lookup builds a new object. Each presenter gets its
 * own ReportViewModel, ChargerRepository and MotorcycleApiMineRepository.
 */
val mapFeatureModule = DI.Module(name = "DashboardMapFeatureModule") {
    bind<MotorcycleDashboardMapSheetPresenter>() with provider {
        // Parameters not bound here must be bound in another module of the container, or lookup
        // fails when the presenter is requested.
        MotorcycleDashboardMapSheetPresenter(
            statusRepository = instance(),
            reportViewModel = instance(),
            permissionsChecker = instance(),
            getPoisByServiceStream = instance(),
            removePoi = instance(),
            resetPois = instance(),
            observeSelectedPoi = instance(),
            trackSelectPoi = instance(),
        )
    }

    bind<ReportViewModel>() with provider {
        ReportViewModel(chargerApi = instance())
    }

    bind<ChargerApi>() with provider {
        ChargerRepository(motorcycleMineRepository = instance())
    }

    bind<MotorcycleMineRepository>() with provider {
        MotorcycleApiMineRepository(
            motorcyclesApi = instance(),
        )
    }
}
