/*
 * Hosts one EditBookingFragment, built from the booking id that the launching intent carries under
 * EXTRA_BOOKING_ID.
 */
package seat.code.emobility.edit.booking.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

internal class EditBookingActivity : SingleFragmentActivity() {

    /**
     * The id is read again on each access. A launch without the extra throws
     * IllegalArgumentException when the fragment is created.
     */
    private val bookingId: String
        get() = requireNotNull(intent.getStringExtra(EXTRA_BOOKING_ID)) {
            "The booking id argument must not be null."
        }

    override fun createContentFragment(): Fragment =
        EditBookingFragment.newInstance(bookingId)

    companion object {
        private const val EXTRA_BOOKING_ID = "extra:bookingId"
    }
}
