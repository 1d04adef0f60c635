/*
 * Holds the close and start buttons of the pairing-onboarding layout, looked up once when the
 * binding is made.
 */
package onboardingbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import binding.Binding
import onboardingresources.R

/**
 * Private, so instances come only from inflate.
 */
class MotorcyclePairingOnboardingBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws when the layout lacks this id, so a missing view fails at inflation
     * instead of later.
     */
    val close: Button = root.requireViewById(R.id.close)
    val start: Button = root.requireViewById(R.id.start)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MotorcyclePairingOnboardingBinding(
                inflater.inflate(R.layout.motorcycle_pairing_onboarding, parent, attachToParent)
            )
    }
}
