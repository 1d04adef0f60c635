/*
 * Loads one booking by id on the background dispatcher and shows its status, reservation window
 * and vehicle on the main thread. All work runs in a scope that is created with the view and
 * cancelled with it, so no result reaches a destroyed binding. Cancelling hides the button and
 * calls the repository; on success it reloads the booking, and the new status decides whether the
 * button comes back.
 */
package seat.code.emobility.edit.booking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.booking.BookingRepository
import app.bookingmodel.Booking
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import core.threading.bgDispatcher
import core.threading.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import seat.code.emobility.R
import seat.code.emobility.edit.booking.binding.EditBookingBinding
import seat.code.emobility.edit.booking.di.editBookingDi
import views.hide
import views.show
import java.text.DateFormat

/**
 * Loads one booking, shows it, and offers to cancel it while it is reserved.
 */
internal class EditBookingFragment : BindingFragment<EditBookingBinding>(R.layout.fragment_edit_booking) {

    private val repository: BookingRepository by editBookingDi.instance()

    /**
     * Throws if the fragment was not built through newInstance with a booking id.
     */
    private val bookingId: String get() = requireArguments().getString(ARGUMENT_BOOKING_ID)!!

    /**
     * Null while there is no view; any launch attempted then is skipped.
     */
    private var scope: CoroutineScope? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EditBookingBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Kept hidden until a loaded booking turns out to be reserved.
        binding.editBookingCancel.hide()
        binding.editBookingCancel.setThrottledClickListener { cancelBooking() }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The SupervisorJob keeps one failed launch from cancelling the others in the scope.
        scope = CoroutineScope(SupervisorJob() + mainDispatcher)
        loadBooking()
    }

    override fun onDestroyView() {
        // Cancelling before super stops pending loads before the binding is released.
        scope?.cancel()
        scope = null
        super.onDestroyView()
    }

    private fun loadBooking() {
        scope?.launch {
            withContext(bgDispatcher) { repository.getBooking(bookingId) }
                .fold({ binding.editBookingStatus.setText(R.string.edit_booking_load_error) }, ::showBooking)
        }
    }

    private fun cancelBooking() {
        // Hidden first so that a second tap cannot start another cancel while one is running.
        binding.editBookingCancel.hide()
        scope?.launch {
            withContext(bgDispatcher) { repository.cancel(bookingId) }.fold(
                {
                    binding.editBookingStatus.setText(R.string.edit_booking_cancel_error)
                    // On failure the button returns so the user can try again.
                    binding.editBookingCancel.show()
                },
                { loadBooking() },
            )
        }
    }

    private fun showBooking(booking: Booking) {
        // Formats the date at MEDIUM length and the time at SHORT length, both in the default
        // locale.
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        binding.editBookingStatus.text = getString(R.string.edit_booking_status, booking.status)
        binding.editBookingWindow.text = getString(
            R.string.edit_booking_window,
            booking.reservationStart?.let(format::format).orEmpty(),
            booking.reservationEnd?.let(format::format).orEmpty(),
        )
        binding.editBookingVehicle.text = getString(R.string.edit_booking_vehicle, booking.vehicleId.orEmpty())
        // Only the exact status "reserved" offers cancelling; any other status hides the button.
        if (booking.status == STATUS_RESERVED) binding.editBookingCancel.show() else binding.editBookingCancel.hide()
    }

    companion object {
        private const val ARGUMENT_BOOKING_ID = "argument:bookingId"
        private const val STATUS_RESERVED = "reserved"

        fun newInstance(bookingId: String) = EditBookingFragment().apply {
            arguments = Bundle().apply { putString(ARGUMENT_BOOKING_ID, bookingId) }
        }
    }
}
