package app.state

import android.content.Context
import app.auth.persistence.GetMainStateUseCase
import app.auth.persistence.ResetAppDataUseCase
import app.auth.persistence.VehicleAccessUseCase
import app.auth.persistence.VehicleStateUseCase
import app.auth.request.OnboardingVehicle
import app.auth.request.Vehicle
import app.convert.toOnboardingVehicle
import app.session.SessionStore
import backend.TestBackend
import errors.VehicleError
import app.auth.request.BookingStep
import app.auth.request.TripEvent
import app.auth.request.VehicleType
import app.di.diModule
import launcher.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result

@RunWith(RobolectricTestRunner::class)
class MainStateTest {
    // Its own copy of the root container's singletons, so the stores read this test's preferences.
    private val di = DI { extend(diModule, copy = Copy.All) }
    private val resetAppData: ResetAppDataUseCase by di.instance()
    private val getMainState: GetMainStateUseCase by di.instance()
    private val vehicleState: VehicleStateUseCase by di.instance()
    private val vehicleAccess: VehicleAccessUseCase by di.instance()
    private val booking = TestBackend.backend.state.bookings.first { it.id == "booking-1" }

    /**
     * Writes the JSON the store reads under that key; commit writes synchronously, so the use
     * cases see it at once. Its values match the TripActivated that the first test expects.
     */
    private fun storeTrip(bookingId: String = "booking-1") {
        RuntimeEnvironment.getApplication().getSharedPreferences("offline_preferences", Context.MODE_PRIVATE).edit()
            .putString(
                "offline_preferences:main_state_trip",
                """{"type":"ACTIVATED","bookingId":"$bookingId","vehicleId":"moto-1","vehicleType":"motorcycle",""" +
                    """"bookingActivationTime":1000,"bookingReferenceId":"ref-1"}""",
            ).commit()
    }

    /**
     * Opens user-1's session and marks booking-1 as reserved before the vehicle checks.
     */
    private fun signIn() {
        startBackend()
        di.direct.instance<SessionStore>().accessToken = TestBackend.backend.state.openSession("user-1").accessToken
        booking.status = "reserved"
    }

    @After
    fun restoreTheBooking() {
        // A granted access check sets this flag, and through the shared state it would carry into
        // the next test.
        booking.vehicleAccessGranted = false
    }

    @Test
    fun `an ongoing trip is restored from storage and kept until the booking finishes`() {
        startBackend()
        // Runs a reset before the trip is written, so the later reads start from what storeTrip
        // puts in.
        resetAppData.resetAppData(BookingStep.Aborted)
        storeTrip()
        val trip = TripEvent.TripActivated("booking-1", "moto-1", VehicleType.MOTORCYCLE, 1000, "ref-1", null)

        // Resets twice with Ongoing to show the stored trip survives more than one reset.
        resetAppData.resetAppData(BookingStep.Ongoing)
        assertEquals(Result.Success(trip), getMainState.getMainState())
        resetAppData.resetAppData(BookingStep.Ongoing)
        assertEquals(Result.Success(trip), getMainState.getMainState())

        // After Finished, the state falls back to Unspecified.
        resetAppData.resetAppData(BookingStep.Finished)
        assertEquals(Result.Success(TripEvent.Unspecified), getMainState.getMainState())
    }

    @Test
    fun `the ongoing trip's vehicle is loaded from its booking and access to it is asked for`() {
        signIn()
        storeTrip()
        resetAppData.resetAppData(BookingStep.Ongoing)

        // The cast fails the test at once if the use case gives a failure.
        val vehicle = (vehicleState.execute() as Result.Success).value
        assertEquals(Vehicle("moto-1", VehicleType.MOTORCYCLE, "S01", "", "", "VSSMOTO0000000001", null), vehicle)
        assertEquals(Result.Success(Unit), vehicleAccess.checkVehicleAccess(vehicle.toOnboardingVehicle()))
        assertTrue(booking.vehicleAccessGranted)
    }

    @Test
    fun `a trip whose booking the backend does not know gives no vehicle`() {
        signIn()
        storeTrip("booking-unknown")
        resetAppData.resetAppData(BookingStep.Ongoing)
        assertEquals(Result.Failure(VehicleError.Unavailable), vehicleState.execute())
    }

    @Test
    fun `no vehicle without a trip, access is asked only for enabled types and listed models, and refused for an unbooked one`() {
        signIn()
        // Robolectric gives each test fresh preferences, so no trip is stored here and no vehicle
        // is found.
        assertEquals(Result.Failure(VehicleError.Unavailable), vehicleState.execute())

        // These two succeed without granting access, as the next assert shows, so a success does
        // not imply a grant.
        assertEquals(Result.Success(Unit), vehicleAccess.checkVehicleAccess(OnboardingVehicle(VehicleType.MOTORCYCLE, "X9")))
        assertEquals(Result.Success(Unit), vehicleAccess.checkVehicleAccess(OnboardingVehicle(VehicleType.BICYCLE, "City")))
        assertFalse(booking.vehicleAccessGranted)
        // Only this case fails; the flag staying false shows that a refusal leaves the booking
        // untouched.
        assertEquals(Result.Failure(Unit), vehicleAccess.checkVehicleAccess(OnboardingVehicle(VehicleType.MOTORCYCLE, "125")))
        assertFalse(booking.vehicleAccessGranted)
    }
}
