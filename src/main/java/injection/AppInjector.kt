/*
 * Builds the dashboard's Kodein container lazily over the app module and hands it out through
 * di(). Most bindings are providers, so each request gets a new object; the pairing status flow is
 * the one singleton declared here.
 */
package injection

import app.di.diModule
import beltavex.MineSeatsSource
import beltavex.OpenSeatAction
import beltavex.TurnOffAction
import beltavex.TurnOnAction
import core.threading.bgDispatcher
import dashboard.presenter.MotorcycleCommandsPresenter
import dashboard.presenter.MotorcycleDashboardPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import motorcycle.data.MotorcycleApiMineRepository
import motorcycle.data.MotorcycleMineRepository
import network.InternetConnectionUseCase
import network.NetworkStatusStreamUseCase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import pairing.MotorcyclePairingStatusUseCase
import pairing.PairingStatus
import progress.LoadingController
import repository.SeatCommandRepository
import repository.SeatRepository
import text.format.DateFormatter
import text.format.DistanceFormatter
import text.format.WeightFormatter

/**
 * The motorcycle dashboard's container: the dashboard and commands presenters and what they use.
 */
object AppInjector {
    /**
     * With by lazy, the container is built on the first di() call and reused after that, using
     * lazy's default synchronized initialisation.
     */
    private val container by lazy {
        DI {
            extend(diModule)
            // One flow per container, starting at null, so every resolver of
            // MutableStateFlow<PairingStatus?> here shares the same value.
            bindSingleton { MutableStateFlow<PairingStatus?>(null) }
            bindProvider { MotorcyclePairingStatusUseCase(instance()) }
            // Requests for the interface get a new API-backed repository each time.
            bindProvider<MotorcycleMineRepository> { MotorcycleApiMineRepository(api = instance()) }
            bindProvider { SeatRepository(instance()) }
            bindProvider { SeatCommandRepository(instance()) }
            bindProvider { MineSeatsSource(instance()) }
            bindProvider { TurnOnAction(instance()) }
            bindProvider { TurnOffAction(instance()) }
            bindProvider { OpenSeatAction(instance()) }
            // A provider, so each requester gets its own controller.
            bindProvider { LoadingController() }
            bindProvider {
                // Each presenter gets a new scope, and SupervisorJob keeps one failed child
                // coroutine from cancelling the others in it. The network use cases and formatters
                // are built here directly, not resolved from the container.
                MotorcycleDashboardPresenter(
                    backgroundScope = CoroutineScope(bgDispatcher + SupervisorJob()),
                    getSignedInStreamUseCase = instance(),
                    getMyMotorcycleUseCase = instance(),
                    setMotorcyclePairingStatusUseCase = instance(),
                    getNetworkStatusStreamUseCase = NetworkStatusStreamUseCase(instance()),
                    isInternetConnectionAvailableUseCase = InternetConnectionUseCase(instance()),
                    selectedUserServiceStreamUseCase = instance(),
                    tracker = instance(),
                    dateFormatter = DateFormatter(),
                    co2Formatter = WeightFormatter(),
                    distanceFormatter = DistanceFormatter(),
                )
            }
            bindProvider {
                // Also a provider: each request builds a new commands presenter, with every
                // argument resolved by type from the container.
                MotorcycleCommandsPresenter(
                    getMyMotorcycleUseCase = instance(),
                    turnOnUseCase = instance(),
                    turnOffUseCase = instance(),
                    openSeatUseCase = instance(),
                    tracker = instance(),
                    appPreferences = instance(),
                )
            }
        }
    }

    /**
     * Returns the same container on every call.
     */
    fun di(): DI = container
}
