/*
 * Hosts the onboarding step of motorcycle pairing by returning a new
 * MotorcyclePairingOnboardingFragment as its content.
 */
package seat.code.emobility.motorcycle.pairing.onboarding.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

class MotorcyclePairingOnboardingActivity : SingleFragmentActivity() {

    override fun createContentFragment(): Fragment {
        return MotorcyclePairingOnboardingFragment.create()
    }
}
