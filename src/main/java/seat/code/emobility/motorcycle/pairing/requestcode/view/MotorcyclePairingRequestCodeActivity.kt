/*
 * Hosts the request-code step of motorcycle pairing by returning a new
 * MotorcyclePairingRequestCodeFragment as its content.
 */
package seat.code.emobility.motorcycle.pairing.requestcode.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

class MotorcyclePairingRequestCodeActivity : SingleFragmentActivity() {

    override fun createContentFragment(): Fragment {
        return MotorcyclePairingRequestCodeFragment.create()
    }
}
