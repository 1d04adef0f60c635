/*
 * Hosts NotificationsFragment as the only content fragment of this activity.
 */
package seat.code.emobility.notifications.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

class NotificationsActivity : SingleFragmentActivity() {
    override fun createContentFragment(): Fragment = NotificationsFragment.create()
}
