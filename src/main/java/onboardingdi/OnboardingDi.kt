/*
 * Builds a container holding everything in diModule plus the pairing onboarding's status holder,
 * stream use case and presenter.
 */
package onboardingdi

import app.di.diModule
import kotlinx.coroutines.flow.MutableStateFlow
import motorcycle.pairing.onboarding.MotorcyclePairingOnboardingPresenter
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import pairing.PairingStatus
import usecase.MotorcyclePairingStatusStreamUseCase

/**
 * The pairing onboarding screen's container.
 */
val onboardingDI = DI {
    extend(diModule)
    // One holder for the whole container, starting at null for no status yet, so every reader and
    // writer resolved here shares its value.
    bindSingleton { MutableStateFlow<PairingStatus?>(null) }
    bindProvider { MotorcyclePairingStatusStreamUseCase(instance()) }
    bindProvider { MotorcyclePairingOnboardingPresenter(instance()) }
}
