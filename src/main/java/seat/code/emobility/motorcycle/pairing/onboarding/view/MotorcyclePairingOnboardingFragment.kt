/*
 * Shows the motorcycle pairing onboarding screen and passes its close and start taps to an
 * injected MotorcyclePairingOnboardingPresenter. The presenter answers through the View callbacks
 * here, either navigating with runCommand or leaving with close. The presenter and the navigation
 * function are both fetched from onboardingDI on first use. setupContent hands the fragment to the
 * presenter together with a flag that tells a first creation apart from a recreation.
 */
package seat.code.emobility.motorcycle.pairing.onboarding.view

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import motorcycle.pairing.onboarding.MotorcyclePairingOnboardingPresenter
import navigation.NavigationRoute
import onboardingbinding.MotorcyclePairingOnboardingBinding
import onboardingdi.onboardingDI
import onboardingresources.R
import org.kodein.di.instance
import screen.closeScreen

class MotorcyclePairingOnboardingFragment :
    BindingFragment<MotorcyclePairingOnboardingBinding>(R.layout.motorcycle_pairing_onboarding),
    MotorcyclePairingOnboardingPresenter.View {

    private val presenter: MotorcyclePairingOnboardingPresenter by onboardingDI.instance()
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by onboardingDI.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MotorcyclePairingOnboardingBinding {
        return MotorcyclePairingOnboardingBinding.inflate(inflater, container, false)
    }

    override fun runCommand(command: (String) -> NavigationRoute) {
        // Passes the fragment's current context, which is null while the fragment is detached,
        // together with the route command, to the injected navigation function.
        navigate(context, command)
    }

    override fun close() {
        closeScreen()
    }

    override fun setupViews() {
        // Taps within one second of the last accepted tap are ignored.
        var lastCloseClick = 0L
        binding.close.setOnClickListener {
            // With the last accepted tap at 5000 ms, a tap at 5800 gives 800, which is not above
            // 1000, so it is dropped without moving the stamp; a tap at 6100 gives 1100 and goes
            // through.
            if (SystemClock.elapsedRealtime() - lastCloseClick > 1000L) {
                lastCloseClick = SystemClock.elapsedRealtime()
                presenter.onClose()
            }
        }
        var lastStartClick = 0L
        binding.start.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastStartClick > 1000L) {
                lastStartClick = SystemClock.elapsedRealtime()
                presenter.onStartPairing()
            }
        }
    }

    override fun setupContent(savedInstance: Bundle?) {
        // The flag is true only when there is no saved state, and false when the fragment is
        // rebuilt from a saved Bundle.
        presenter.attachView(this, savedInstance == null)
    }

    companion object {
        fun create() = MotorcyclePairingOnboardingFragment()
    }
}
