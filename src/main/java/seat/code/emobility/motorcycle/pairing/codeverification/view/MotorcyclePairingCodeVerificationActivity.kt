/*
 * Hosts one MotorcyclePairingCodeVerificationFragment for the VIN taken from the "vin" query
 * parameter of the intent's data URI.
 */
package seat.code.emobility.motorcycle.pairing.codeverification.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

public class MotorcyclePairingCodeVerificationActivity : SingleFragmentActivity() {

    /**
     * An intent with no data, or a URI without that parameter, throws IllegalArgumentException.
     */
    private val vin: String get() = requireNotNull(intent.data?.getQueryParameter("vin")) {
        "vin extra must not be null."
    }

    override fun createContentFragment(): Fragment =
        MotorcyclePairingCodeVerificationFragment.newInstance(vin)
}
