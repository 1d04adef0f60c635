/*
 * Declares a Kodein module for POI data: local and remote sources feed one repository, and five
 * use cases are built from the container on demand.
 */
package di

import app.auth.persistence.GetPoisByServiceStreamUseCase
import app.auth.persistence.GetPoisUseCase
import app.auth.persistence.ObserveSelectedPoiUseCase
import app.auth.persistence.ResetPoisUseCase
import app.auth.persistence.SelectPoiUseCase
import app.datasource.PoiLocalDataSource
import app.datasource.PoiRemoteDataSource
import app.state.PoiRepository
import app.state.PoiRepositoryImpl
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * The POIs and the selected POI. Bound in the root container, so the map and the POI sheet share
 * one selection.
 */
val poisDataModule = DI.Module("PoisDataModule") {
    // A singleton, so the local source and whatever it holds live as long as the container.
    bind<PoiLocalDataSource>() with singleton { PoiLocalDataSource() }
    bind<PoiRemoteDataSource>() with provider { PoiRemoteDataSource(instance()) }
    // Also a singleton; each of the two instance() arguments is resolved by the constructor's
    // parameter type.
    bind<PoiRepository>() with singleton { PoiRepositoryImpl(instance(), instance()) }
    // Use cases are providers, so each request builds a new one; only the repository and local
    // source above are shared.
    bind<GetPoisUseCase>() with provider { GetPoisUseCase(instance()) }
    bind<GetPoisByServiceStreamUseCase>() with provider { GetPoisByServiceStreamUseCase(instance(), instance()) }
    bind<ObserveSelectedPoiUseCase>() with provider { ObserveSelectedPoiUseCase(instance()) }
    bind<SelectPoiUseCase>() with provider { SelectPoiUseCase(instance()) }
    bind<ResetPoisUseCase>() with provider { ResetPoisUseCase(instance()) }
}
