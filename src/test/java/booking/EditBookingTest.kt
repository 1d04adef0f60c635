package booking

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.session.SessionStore
import backend.TestBackend
import launcher.awaitMain
import launcher.startBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seat.code.emobility.R
import seat.code.emobility.edit.booking.di.editBookingDi
import seat.code.emobility.edit.booking.view.EditBookingActivity

@RunWith(RobolectricTestRunner::class)
class EditBookingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val state = TestBackend.backend.state

    @Before
    fun signIn() {
        startBackend()
        // The token is stored through the edit booking container, so that screen's calls carry
        // user-1's session.
        editBookingDi.direct.instance<SessionStore>().accessToken = state.openSession("user-1").accessToken
        state.bookings.first { it.id == "booking-1" }.status = "reserved"
    }

    @Test
    fun `the booking is loaded from the backend, shown, and cancelled`() {
        // The activity reads the booking id from this extra key.
        val intent = Intent(app, EditBookingActivity::class.java).putExtra("extra:bookingId", "booking-1")
        val activity = Robolectric.buildActivity(EditBookingActivity::class.java, intent).setup().get()
        val status = activity.requireViewById<TextView>(R.id.edit_booking_status)
        val cancel = activity.requireViewById<Button>(R.id.edit_booking_cancel)

        // Keeps idling until the text matches, because the loaded booking arrives after setup
        // returns.
        awaitMain { status.text.toString().takeIf { it == "Booking: reserved" } }
        assertEquals("Vehicle: moto-1", activity.requireViewById<TextView>(R.id.edit_booking_vehicle).text.toString())

        cancel.performClick()
        // The status changes only after the backend has answered the cancel.
        awaitMain { status.text.toString().takeIf { it == "Booking: cancelled" } }
        assertEquals("cancelled", state.bookings.first { it.id == "booking-1" }.status)
    }
}
