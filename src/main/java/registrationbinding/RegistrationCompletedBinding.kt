/*
 * Binds the registration-completed layout: inflate builds the view and wraps it, and the
 * constructor looks up the close and link-vehicle buttons at once.
 */
package registrationbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import binding.Binding
import registrationresources.R

class RegistrationCompletedBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws if the layout lacks this id, so a missing button fails at inflation.
     */
    val registrationCompletedClose: Button = root.requireViewById(R.id.registration_completed_close)
    val registrationLinkVehicle: Button = root.requireViewById(R.id.registration_link_vehicle)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RegistrationCompletedBinding(
                inflater.inflate(R.layout.fragment_registration_completed, parent, attachToParent)
            )
    }
}
