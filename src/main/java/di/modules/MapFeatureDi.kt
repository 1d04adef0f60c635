/*
 * Declares the Kodein bindings for the dashboard map sheet: its presenter, a permission checker, a
 * main-thread coroutine scope, and the motorcycle use case with its repository. Asking for the
 * presenter pulls in GetMyMotorcycleUseCase, which in turn needs a MotorcycleMineRepository, and
 * that repository is built as MotorcycleApiMineRepository.
 */
package di.modules

import app.permissions2.PermissionChecker
import core.threading.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import mapsheet.MotorcycleDashboardMapSheetPresenter
import motorcycle.GetMyMotorcycleUseCase
import motorcycle.data.MotorcycleApiMineRepository
import motorcycle.data.MotorcycleMineRepository
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Every binding here is a provider, so each lookup builds a new object. Each presenter gets its
 * own GetMyMotorcycleUseCase and MotorcycleApiMineRepository.
 */
val mapFeatureModule = DI.Module(name = "DashboardMapFeatureModule") {
    bind<MotorcycleDashboardMapSheetPresenter>() with provider {
        MotorcycleDashboardMapSheetPresenter(
            getSignedInStreamUseCase = instance(),
            getMyMotorcycleUseCase = instance(),
            permissionsChecker = instance(),
            getPoisByServiceStreamUseCase = instance(),
            selectPoiUseCase = instance(),
            unselectPoiUsecase = instance(),
            getSelectedPoiStreamUseCase = instance(),
            tracker = instance(),
        )
    }

    bind<PermissionChecker>() with provider { PermissionChecker() }

    // The scope the fragment draws the POI markers on.
    bind<CoroutineScope>(tag = "coroutine_scope:main") with provider {
        // SupervisorJob lets one child coroutine fail without cancelling its siblings. Because
        // this is a provider, each lookup gets a separate scope with its own job.
        CoroutineScope(mainDispatcher + SupervisorJob())
    }

    bind<GetMyMotorcycleUseCase>() with provider {
        GetMyMotorcycleUseCase(repository = instance())
    }

    // The binding is to the interface, so the use case's instance() call resolves to the
    // API-backed class.
    bind<MotorcycleMineRepository>() with provider {
        MotorcycleApiMineRepository(
            api = instance(),
        )
    }
}
