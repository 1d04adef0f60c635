/*
 * Hosts the registration-completed screen as an activity whose single content fragment is
 * RegistrationCompletedFragment.
 */
package seat.code.emobility.registrationcompleted.owners.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

class RegistrationCompletedActivity : SingleFragmentActivity() {
    override fun createContentFragment(): Fragment = RegistrationCompletedFragment.create()
}
